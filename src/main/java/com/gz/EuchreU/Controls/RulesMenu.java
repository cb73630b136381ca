/*
 * Lays out three rows, each a small ace of spades with a text label, and saves every change
 * straight to GameOptions. Each card's disabled state mirrors the negated boolean option;
 * LoadDefaults sets that state at construction, and a tap flips the card and then writes its new
 * state back. The cards are registered as touch areas on the scene passed in, so taps reach them.
 */
package com.gz.EuchreU.Controls;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Sprite.Card;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Toggles for the loner, stick-the-dealer and dealer's-partner-can-order rules. An enabled card
 * means the option is on.
 */
public class RulesMenu extends MovingMenuEntity
{
	private Card mLonerCard;
	private Card mSTDCard;
	private Card mPCanOrderCard;
	
	private Text mLonerText;
	private Text mSTDText;
	private Text mPCanOrderText;
	
	private Text mPointsToWinText;
	private Card mPointsToWinCard;
	
	public RulesMenu(float pOnScreenX, float pOnScreenY, float pWidth, Scene pScene) 
	{
		super(pOnScreenX, pOnScreenY, pWidth, true);

		// Cards are a fifteenth of the menu wide; cards sit three quarters across minus a card
		// width, labels a quarter across minus a card width, so for pWidth 600 that is cardWidth
		// 40, cardX at +410 and textX at +110.
		float cardWidth = pWidth/15;
		
		float cardX = pOnScreenX + (3*pWidth/4) - cardWidth;
		
		float cardY = pOnScreenY+30;
		float textX = pOnScreenX + (pWidth/4) - cardWidth;
		float cardHeight = UI.getTextures().getHeightFromWidthTiled(Suits.DIAMONDS,CardValues.NINE,cardWidth);
		// Labels are lowered by a third of the card height so they line up with the middle of each
		// card.
		float textY = cardY+(cardHeight/3);
		
		mLonerCard = GetAceOfSpades(cardX,cardY,cardWidth);
		mLonerText = GetText(textX,textY,"Allow Loners");
		
		// Each following row drops one card height plus 2 pixels, for both the card and its label.
		textY += cardHeight+2;
		cardY += cardHeight+2;
		mSTDCard = GetAceOfSpades(cardX,cardY,cardWidth);
		mSTDText = GetText(textX,textY,"Screw The Dealer");
	
		textY += cardHeight+2;
		cardY += cardHeight+2;
		mPCanOrderCard = GetAceOfSpades(cardX,cardY,cardWidth);
		mPCanOrderText = GetText(textX,textY,"Dealers P Can Order");
		
		this.attachChild(mLonerCard);
		this.attachChild(mLonerText);
		this.attachChild(mSTDCard);
		this.attachChild(mSTDText);
		this.attachChild(mPCanOrderCard);
		this.attachChild(mPCanOrderText);
		
		pScene.registerTouchArea(mLonerCard);
		pScene.registerTouchArea(mSTDCard);
		pScene.registerTouchArea(mPCanOrderCard);

		LoadDefaults();
	}

	/**
	 * Disabled is the negation of the stored option, so a true option gives an enabled card.
	 */
	private void LoadDefaults() 
	{
		mLonerCard.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER));
		mSTDCard.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD));
		mPCanOrderCard.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER));
	}

	/**
	 * Every rule card comes from here; its touch handler decides which option to change by
	 * comparing its own card ID with each rule field in turn.
	 */
	@Override
	public Card GetAceOfSpades(float pOnScreenX, float pOnScreenY, float pWidth)
	{
		return new Card(pOnScreenX, pOnScreenY, pWidth, Suits.SPADES, CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
				{
					if(this.getCardID() == mLonerCard.getCardID())
					{
						// The card is flipped first, and the option is then saved as the negation
						// of the new disabled state, keeping the preference and the card in step.
						this.setDisabled(!this.getDisabled());			
						GameOptions.SetBoolOption(GameOptions.PREF_BOOL_LONER, !mLonerCard.getDisabled()); 
					}
					else if(this.getCardID() == mSTDCard.getCardID())
					{
						this.setDisabled(!this.getDisabled());
						GameOptions.SetBoolOption(GameOptions.PREF_BOOL_STD, !mSTDCard.getDisabled()); 
					}
					else if(this.getCardID() == mPCanOrderCard.getCardID())
					{
						this.setDisabled(!this.getDisabled());
						GameOptions.SetBoolOption(GameOptions.PREF_BOOL_DEALER_P_ORDER, !mPCanOrderCard.getDisabled()); 
					}
				}
				return true;
			}
		};
	}
}
