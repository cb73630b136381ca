/*
 * Builds the main menu in two stages. onLoadResources hands a callback to AsyncTaskLoader: its
 * workToDo loads the UI textures, and its onComplete then calls onLoadScene. onLoadScene creates
 * four ButtonSprites, attaches them to the cards layer and registers them as touch areas. This
 * order matters because each ButtonSprite constructor reads texture sizes from UI. Each button
 * acts when the touch is released, either switching the engine's scene through the slots kept in
 * Scenes or ending the process.
 */
package com.gz.EuchreU.Scene;

import android.util.Log;

import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.EuchreU.Sprite.ButtonSprite;
import com.gz.Game.Extension.AsyncTaskLoader;
import com.gz.Game.Extension.GameScene;
import com.gz.Game.Extension.IAsyncCallback;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends GameScene
{	
	/**
	 * Layer indices for getChild. The buttons go on LAYER_CARDS (1), so the scene needs at least
	 * two layers.
	 */
	public static final int 				LAYER_TABLE		= 0;
	public static final int 				LAYER_CARDS		= 1;
	public static final int 				LAYER_HUD		= 2;
	
	/**
	 * Kept so the touch handlers and the texture loader can reach the engine after the constructor
	 * returns.
	 */
	private Engine							mEngine;
	
	public MenuScene(int pLayerCount, Engine baseEngine) 
	{
		super(pLayerCount, baseEngine);
		mEngine = baseEngine;
		log("init"); 
	}


	@Override
	protected void onLoadResources()
	{
		log("Load resources");
		
		//Load resources async
		IAsyncCallback callback = new IAsyncCallback()
		{
			@Override
			public void workToDo() 
			{
				//Before calling onLoadScene, we must first load our graphics
				UI.LoadTextures(mEngine); 
			}

			@Override
			public void onComplete()
			{
				//Only after our graphics are done loading can we call loadScene								
				onLoadScene(); 
			}			 
		};
		 		
		// The callback pair makes sure texture loading comes before any sprite is built from those
		// textures.
		new AsyncTaskLoader().execute(callback);  
	}
	
	@Override
	protected void onLoadScene() 
	{
		
		
		log("Load Scene");
		// Hit-testing goes front to back, so the topmost overlapping button gets the touch first.
		setOnAreaTouchTraversalFrontToBack();
		
		// Each button is twice a card wide. ButtonSprite derives its height from the texture's
		// proportions.
		ButtonSprite btnNewGame = new ButtonSprite(50, 150, (UI.getCardWidth()*2), Textures.NEW_GAME_TEXTURE) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The handler acts only on ACTION_UP, so a tap fires once, on release. Returning
				// true consumes the down and move events as well.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					log("Opening New Game");
					Scenes.setScene(Scenes.SCENE_GAME, new EuchreGameScene(3, mEngine));
					
					// A fresh three-layer game scene is stored in the game slot on every New
					// Game, replacing any game in progress.
					Scenes.setNextScene(Scenes.SCENE_GAME);
					mEngine.setScene(Scenes.getEuchreGameScene());					
				}
													
				return true;
			}
		};
		
		ButtonSprite btnContinue = new ButtonSprite(250, 250, (UI.getCardWidth()*2), Textures.CONTINUE_GAME_TEXTURE) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					log("Opening New Game");
					// Continue creates nothing. It relies on the game slot already holding a game
					// scene.
					Scenes.setNextScene(Scenes.SCENE_GAME);
					mEngine.setScene(Scenes.getEuchreGameScene());					
				}
				
				return true;
			}
		};
		
		// Anchored bottom-left. For example, with a height of 480 and a card width of 60, y = 480
		// - 120 = 360.
		ButtonSprite btnSettings = new ButtonSprite(0, UI.getHeight()-(UI.getCardWidth()*2), (UI.getCardWidth()*2), Textures.SETTINGS_TEXTURE) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					log("Opening settings");
					Scenes.setNextScene(Scenes.SCENE_OPTIONS);
					mEngine.setScene(Scenes.getOptionsScene());
				}
				
				return true;
			}
		};
		
		// Anchored top-right. With a width of 800 and a card width of 60, x = 800 - 120 = 680.
		ButtonSprite btnExit = new ButtonSprite(UI.getWidth()-(UI.getCardWidth()*2), 0, (UI.getCardWidth()*2), Textures.EXIT_TEXTURE) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					log("Closing application");
					// System.exit ends the whole process at once, without running the activity's
					// lifecycle callbacks.
					System.exit(0);															
				}
				
				return true;
			}
		};
		
		//Add buttons
		getChild(LAYER_CARDS).attachChild(btnNewGame);
		getChild(LAYER_CARDS).attachChild(btnContinue);
		getChild(LAYER_CARDS).attachChild(btnSettings);
		getChild(LAYER_CARDS).attachChild(btnExit);
		
		//Register as touch areas
		registerTouchArea(btnNewGame);
		registerTouchArea(btnContinue);
		registerTouchArea(btnSettings);
		registerTouchArea(btnExit);
	
		Scenes.setNextScene(Scenes.SCENE_MENU);
	}
	
	@Override
	protected void unloadScene() 
	{
		log("Unload Scene");	
	}


	@Override
	protected void onLoadComplete() 
	{ 
		log("Load Complete");
	}

	
	/**
	 * All messages are logged at debug level under the tag "Menu Scene".
	 */
	private void log(String msg)
	{
		Log.d("Menu Scene", msg);
	}
}
