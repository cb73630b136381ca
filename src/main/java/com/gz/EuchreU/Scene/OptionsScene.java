/*
 * Shows an options screen with three tab buttons, each of which switches which of three panels is
 * visible. The load hooks are empty. Instead, the constructor registers an update handler, and on
 * the first frame that handler builds the panels and tabs through InitOptions, then opens the
 * options panel. The Show methods keep exactly one panel shown and hide the other two.
 */
package com.gz.EuchreU.Scene;

import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Controls.DifficultyMenu;
import com.gz.EuchreU.Controls.OptionsMenu;
import com.gz.EuchreU.Controls.RulesMenu;
import com.gz.EuchreU.Controls.UIButton;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.Game.Extension.GameScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;

public class OptionsScene extends GameScene
{
	
	private UIButton 			btnOptions;
	private UIButton 			btnRules;
	private UIButton 			btnDifficulty;

	private OptionsMenu 		mOptions;
	private RulesMenu 			mRules;
	private DifficultyMenu 		mDifficulty;

	/**
	 * Ensures InitOptions runs only on the first update frame.
	 */
	private boolean				mLoaded = false;
	
	public OptionsScene(int pLayerCount, Engine baseEngine) 
	{
		super(pLayerCount, baseEngine);
				
		registerUpdateHandler(getUpdateHandler());		
		// Touches go to the frontmost entity first.
		setOnAreaTouchTraversalFrontToBack();
	}	

	
	@Override
	protected void onLoadResources()
	{
		
	}
	
	@Override
	protected void onLoadScene() 
	{
		
	}
	
	@Override
	protected void unloadScene() 
	{
		
	}

	@Override
	protected void onLoadComplete() 
	{ 
		
	}


	private void InitOptions()
	{
		// Each panel is centred and spans three quarters of the width. With a width of 800: x =
		// 100 and width = 600, leaving 100 on each side.
		mOptions = new OptionsMenu(UI.getWidth()/8, 50, UI.getWidth()*3/4, this);
		mRules = new RulesMenu(UI.getWidth()/8, 50, UI.getWidth()*3/4, this);
		mDifficulty = new DifficultyMenu(UI.getWidth()/8, 50, UI.getWidth()*3/4, this);
		
		attachChild(mOptions);
		attachChild(mRules);
		attachChild(mDifficulty);
				
		final float 	BUFFER 	= 10;
		float 			x 		= BUFFER;
		// The three buttons share the width with four gaps of BUFFER. With a width of 800: W =
		// 760/3 ≈ 253.3, and x is 10, 273.3 and 536.7, so the last button ends at 790.
		final float 	W 		= (UI.getWidth()-(BUFFER*4)) / 3;

		btnOptions = new UIButton("Options", x, BUFFER, W, Textures.BUTTON_TEXTURE, this) {
			@Override
			public boolean OnTouched()
			{
				ShowOptions();
				return true;
			}
		};
		x += W + BUFFER;
		
		btnRules = new UIButton("Rules", x, BUFFER, W, Textures.BUTTON_TEXTURE, this) {
			@Override
			public boolean OnTouched()
			{
				ShowRules();
				return true;
			}
		};
		x += W + BUFFER;
		
		btnDifficulty = new UIButton("Difficulty", x, BUFFER, W, Textures.BUTTON_TEXTURE, this) {
			@Override
			public boolean OnTouched()
			{
				ShowDifficulty();
				return true;
			}
		};
		
		// The tab buttons go on the first layer, while the panels are attached to the scene
		// itself.
		getFirstChild().attachChild(btnOptions);
		getFirstChild().attachChild(btnRules);
		getFirstChild().attachChild(btnDifficulty);
		
		ShowOptions();
	}
	
	private void ShowOptions()
	{
		mOptions.Show();
		mRules.Hide();
		mDifficulty.Hide();
	}
	
	private void ShowRules()
	{
		mOptions.Hide();
		mRules.Show();
		mDifficulty.Hide();
	}
	
	private void ShowDifficulty()
	{
		mOptions.Hide();
		mRules.Hide();
		mDifficulty.Show();
	}
	
	
	private IUpdateHandler getUpdateHandler()
	{
		return new IUpdateHandler()
		{
		    public void reset() { }

			@Override
			public void onUpdate(float pSecondsElapsed)
			{
				if (!mLoaded)
				{
					// The flag is set before building, so later frames skip the set-up.
					mLoaded = true;
					InitOptions();
				}		
			}
		};
	}
}
