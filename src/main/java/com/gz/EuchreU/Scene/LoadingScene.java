/*
 * Shows a loading screen and builds the other scenes. onLoadResources puts a tiled animation sheet
 * and a text image into one texture and makes a bold light-gray font; onLoadScene needs those
 * regions and that font, so it must run after them. onLoadScene then places the sprites and a text
 * line, stores new menu, game and options scenes in Scenes, and registers an update handler that
 * copies UI.getLoadState() into the text line on every frame.
 */
package com.gz.EuchreU.Scene;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;

import com.gz.EuchreU.Contants.Scenes;
import com.gz.EuchreU.Contants.UI;
import com.gz.Game.Extension.GameScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class LoadingScene extends GameScene {

	//--------------------------------------------------------------------
    // Scene Transitions
    //--------------------------------------------------------------------
	public static final int TARGET_MENU_SCENE = 0;
	public static final int TARGET_GAME_SCENE = 0;

	//--------------------------------------------------------------------
	// vars
	//--------------------------------------------------------------------
	
    private Texture _loadingTexture;
    private TiledTextureRegion _loadingTextureRegion;
    private TextureRegion _loadTextTextureRegion;
    private Font mFont;
    private ChangeableText mText;
	
	//--------------------------------------------------------------------
	// ctor/init
	//--------------------------------------------------------------------

	public LoadingScene(int pLayerCount, Engine baseEngine, int pTargetScene) {
		super(pLayerCount, baseEngine);
		log("Init");
	}

	@Override
	public void onLoadResources() {
		log("Loading Resources");
		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// Both regions share this 512x512 texture: the tiled sheet sits at the origin as 4 columns
		// by 3 rows, giving 12 frames, and loading.png starts at y 150. Both images must fit
		// inside these bounds.
		this._loadingTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
        this._loadingTextureRegion = TextureRegionFactory
                .createTiledFromAsset(this._loadingTexture, UI.GetGame(), "loading_tiled.png", 0, 0, 4, 3);
        this._loadTextTextureRegion = TextureRegionFactory.createFromAsset(this._loadingTexture, 
    			UI.GetGame(), "loading.png", 0, 150);
        
        Texture fontTexture = new Texture(256, 256);
        
        mFont = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 9f, true, Color.LTGRAY);
        
        // The texture and font must be loaded into the engine's managers before they can be drawn.
        _engine.getTextureManager().loadTextures(this._loadingTexture, fontTexture);
        _engine.getFontManager().loadFont(mFont);
		
	}

	@Override
	public void onLoadScene() {
		log("Loading Scene");
		
		//Change background
		this.setBackground(new ColorBackground(0.2f, 0.2f, 0.2f));
		
		//Animated loading sprite
		float spriteWidth = UI.getWidth()/4;
		float spriteHeight = spriteWidth;
		// The sprite is square and a quarter of the screen width wide; for a 480-wide screen it is
		// 120x120, centred horizontally and placed a quarter of the way down.
		AnimatedSprite loading = new AnimatedSprite(0, 0, spriteWidth, spriteHeight, this._loadingTextureRegion);
		//Add loading to the scene
		loading.setPosition(UI.getWidth() / 2 - loading.getWidthScaled()/2, UI.getHeight()/4);
		// Each frame lasts 85 ms, and the animation loops.
		loading.animate(85, true);
		
		spriteWidth = UI.getWidth()/3;
		spriteHeight = spriteWidth/5;
		Sprite loadingText = new Sprite(0,0,spriteWidth,spriteHeight,this._loadTextTextureRegion);
		// The text image is a third of the screen wide and a fifth as tall. Half the width
		// difference centres it under the animation: at 480 wide, 160 minus 120 gives 40, so it
		// starts 20 left of the animation. It sits one of its own heights below the animation.
		float xOffset = loadingText.getWidth() - loading.getWidth();
		loadingText.setPosition(loading.getX() - xOffset/2, loading.getY() + loading.getHeight() + loadingText.getHeight());
		
		//Create the text with the right font
		mText = new ChangeableText(0,0, mFont, "Loading...",200);
		// The text can hold at most 200 characters. It is placed 20 in from the left and two text
		// heights above the bottom.
		mText.setPosition(20, UI.getHeight() - 2*mText.getHeight());
		
		// All three items go on the scene's last layer.
		getLastChild().attachChild(loading);
		getLastChild().attachChild(loadingText);
		getLastChild().attachChild(mText);
		
		// The menu, game and options scenes are stored, each with 3 layers. Building the game
		// scene also resets GameState.
		Scenes.setScene(Scenes.SCENE_MENU, new MenuScene(3, _engine));
		// Only the menu scene has LoadResources called here, with false.
		Scenes.getMenuScene().LoadResources(false);
		Scenes.setScene(Scenes.SCENE_GAME, new EuchreGameScene(3, _engine));
		Scenes.setScene(Scenes.SCENE_OPTIONS, new OptionsScene(3, _engine));
		
		registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(final float pSecondsElapsed) {
                    // Show the current load state
            		mText.setText(UI.getLoadState());
            }

            @Override
            public void reset() {

            }
		});
		
	}

	@Override
	public void unloadScene() {
		log("Unload");
	}

	@Override
	public void onLoadComplete() {
		log("Load Complete");
	}
	
	private void log(String msg)
	{
		Log.d("Loading Scene", msg);
	}
}
