/*
 * Shows four aces in a row (diamonds, clubs, hearts, spades) that work as a rating from 0 to 4:
 * tapping the nth card sets the value to n, and cards 1..value are drawn enabled while the rest
 * are disabled. Subclasses supply OnValueChanged, which runs when a tap sets the value. The public
 * two-argument setValue lets code set the value without that callback.
 */
package com.gz.EuchreU.Controls;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Sprite.Card;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class RatingCards extends Entity
{
	private Card mDiamondCard;
	private Card mClubCard;
	private Card mHeartCard;
	private Card mSpadeCard;
	
	/**
	 * Horizontal gap, in pixels, between neighbouring cards.
	 */
	private final float buffer = 3;
	
	/**
	 * Current rating, kept within 0..4 by setValue; 0 shows every card disabled.
	 */
	private int mValue = 0;
	
	public RatingCards(float pX, float pY, float pCardWidth, Scene pScene)
	{
		super();
			
		mDiamondCard = new Card(pX,pY,pCardWidth,Suits.DIAMONDS,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					RatingCards.this.setValue(1);
					RatingCards.this.UpdateValues();
				}
				
				return true;
			}
		};
		
		// Each card starts one card width plus the 3 pixel gap to the right of the one before; all
		// share pCardWidth, so the diamond card's width serves for every step.
		pX += mDiamondCard.getWidth()+buffer;
		mClubCard = new Card(pX,pY,pCardWidth,Suits.CLUBS,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					RatingCards.this.setValue(2);
					RatingCards.this.UpdateValues();
				}
				
				return true;
			}
		};
		
		pX += mDiamondCard.getWidth()+buffer;
		mHeartCard = new Card(pX,pY,pCardWidth,Suits.HEARTS,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					RatingCards.this.setValue(3);
					RatingCards.this.UpdateValues();
				}
				
				return true;
			}
		};
		
		pX += mDiamondCard.getWidth()+buffer;
		mSpadeCard = new Card(pX,pY,pCardWidth,Suits.SPADES,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					RatingCards.this.setValue(4);	
					RatingCards.this.UpdateValues();
				}
				
				return true;
			}
		};
		
		this.attachChild(mDiamondCard);
		this.attachChild(mClubCard);
		this.attachChild(mHeartCard);
		this.attachChild(mSpadeCard);
		
		pScene.registerTouchArea(mDiamondCard);
		pScene.registerTouchArea(mClubCard);
		pScene.registerTouchArea(mHeartCard);
		pScene.registerTouchArea(mSpadeCard);
		// Draws the initial state: mValue is 0, so all four cards start disabled.
		UpdateValues();
	}
	
	public int getValue()
	{
		return mValue;
	}
	/**
	 * Setting from a tap always notifies the subclass.
	 */
	private void setValue(int pValue)
	{
		setValue(pValue,true);
	}
	/**
	 * Clamps pValue to 0..4, then optionally fires OnValueChanged with the clamped value and
	 * redraws; setValue(7, false) gives 4 with every card enabled and no callback, and
	 * setValue(-2, true) gives 0 and calls OnValueChanged(0).
	 */
	public void setValue(int pValue, boolean pEvent)
	{
		if(pValue <= 0)
			mValue = 0;
		else if(pValue >= 4)
			mValue = 4;
		else
			mValue = pValue;
		
		if(pEvent)
			OnValueChanged(mValue);
		UpdateValues();
	}

	/**
	 * Enables the first mValue cards in suit order and disables the rest; for mValue 2, diamonds
	 * and clubs are enabled while hearts and spades are disabled.
	 */
	private void UpdateValues()
	{
		switch(mValue)
		{
			case 0:
				mDiamondCard.setDisabled(true);
				mClubCard.setDisabled(true);
				mHeartCard.setDisabled(true);
				mSpadeCard.setDisabled(true);
				break;
			case 1:
				mDiamondCard.setDisabled(false);
				mClubCard.setDisabled(true);
				mHeartCard.setDisabled(true);
				mSpadeCard.setDisabled(true);
				break;
			case 2:
				mDiamondCard.setDisabled(false);
				mClubCard.setDisabled(false);
				mHeartCard.setDisabled(true);
				mSpadeCard.setDisabled(true);
				break;
			case 3:
				mDiamondCard.setDisabled(false);
				mClubCard.setDisabled(false);
				mHeartCard.setDisabled(false);
				mSpadeCard.setDisabled(true);
				break;
			// Reached only for 4, since setValue clamps every value to 0..4.
			default:
				mDiamondCard.setDisabled(false);
				mClubCard.setDisabled(false);
				mHeartCard.setDisabled(false);
				mSpadeCard.setDisabled(false);
				break;
		}
	}
	
	/**
	 * Called with the clamped value after a tap or a setValue call whose pEvent is true.
	 */
	public abstract void OnValueChanged(int level);
}
