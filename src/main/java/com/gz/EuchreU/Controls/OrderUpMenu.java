/*
 * Builds the order-up prompt: a Pick Up button, a Pass button and a two-state "alone" toggle drawn
 * over them. Pick Up and Pass act only while the inherited mActive flag is set, calling
 * GameState.PickUp with the current toggle value or GameState.Pass. The toggle flips mAlone, and
 * Update must be called whenever the loner option may have changed, because it hides the toggle
 * and clears mAlone when loners are off.
 */
package com.gz.EuchreU.Controls;

import android.util.Log;

import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.EuchreU.Sprite.ButtonSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class OrderUpMenu extends MovingMenuEntity
{
/**
 * Whether the player will play alone; read by Pick Up when the order is made, and forced back to
 * false by Update when loners are disabled.
 */
private boolean mAlone = false;
private AnimatedSprite btnAlone;

	public OrderUpMenu(float pOnScreenX, float pOnScreenY, float pWidth, Scene pScene) 
	{
		super(pOnScreenX, pOnScreenY, pWidth, false);
		
		// Pick Up and Pass are each a quarter of the menu wide, at x+10 and at the midpoint; for
		// pWidth 400 they span +10..+110 and +200..+300.
		ButtonSprite btnPickUp = new ButtonSprite(pOnScreenX+10, pOnScreenY+10,pWidth/4, Textures.PICK_UP_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP )
				{
					if(mActive)
					{
						log("Pickup button pressed");
						GameState.PickUp(mAlone);
					}
					else log("Pickup pressed while inactive...");
				}
				
				return true;
			}
		};
		ButtonSprite btnPass = new ButtonSprite(pOnScreenX+pWidth/2, pOnScreenY+10,pWidth/4, Textures.PASS_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					if(mActive)
					{
						log("pass button pressed");
						GameState.Pass();
					}
					else log("pass button pressed while inactive...");
						
				}
				
				return true;
			}
		};
		
		// Half the menu wide and starting an eighth in, so for pWidth 400 it spans +50..+250 and
		// is centred; it sits four fifths of a button height down, overlapping the two buttons.
		btnAlone = new AnimatedSprite(pOnScreenX+pWidth/8, pOnScreenY+(btnPass.getHeight()*4/5),pWidth/2,UI.getTextures().getHeightFromWidthTiled(UI.getTextures().getLonerButton(),pWidth/2),UI.getTextures().getLonerButton())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pdTouchAreaLocalX, float pdTouchAreaLocalY)
			{
				// Hidden while loners are off: the touch goes on to Pick Up or Pass below.
				if (!isVisible())
					return false;
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Tile 1 shows "not alone" and tile 0 shows "alone", so the tile is set from
					// the old value before mAlone is flipped.
					if(mAlone)
						setCurrentTileIndex(1);
					else
						setCurrentTileIndex(0);
					
					mAlone = !mAlone;
				}
				
				return true;
			}
		};
		// Starts on tile 1 to match mAlone being false.
		btnAlone.setCurrentTileIndex(1);
		
		this.attachChild(btnAlone);	
		pScene.registerTouchArea(btnAlone);
		this.attachChild(btnPickUp);
		this.attachChild(btnPass);
		
		pScene.registerTouchArea(btnPass);
		pScene.registerTouchArea(btnPickUp);
		pScene.registerTouchArea(btnAlone);

	}
	public void Update()
	{
		// With loners off, the toggle is reset as well as hidden, so a stale "alone" choice can't
		// reach GameState.PickUp.
		if(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER))
		{
			mAlone = false;
			btnAlone.setCurrentTileIndex(1);
			btnAlone.setVisible(false);
		}
		else btnAlone.setVisible(true);
	}

	private void log(String msg)
	{
	    Log.d("OrderUpMenu",msg);
	}
}
