/*
 * Lays out the play-settings panel: two RatingCards rows that write the game-speed and
 * pause-length integer options when their value changes, and three ace-of-spades toggles for
 * auto-play-last, auto-play-at-3-1 and showing AI cards. A toggle's disabled state is the inverse
 * of its boolean option. All three toggles share one touch handler that tells them apart by card
 * ID and couples the two auto-play options. Rows step down by one card height plus 2 pixels, as in
 * the other menus.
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

public class OptionsMenu extends MovingMenuEntity
{
	private RatingCards mPlaySpeed,mPauseLength;
	private Card mAutoLastCard,mAuto31Card,mShowCardsCard;
	
	private Text mPlaySpeedText,mPauseText,mAutoLastText,mAuto31Text,mShowCardsText;
	
	public OptionsMenu(float pX,float pY,float pWidth,Scene pScene)
	{
		super(pX,pY,pWidth,true);
		
		float cardWidth=pWidth/15;
		float listX=pX+pWidth/2;
		float listY=pY +30;
		
		float textXpos=pX+pWidth/4-cardWidth;
		

		
		 mPlaySpeed=new RatingCards(listX,listY,cardWidth,pScene)
		 {
			@Override
			public void OnValueChanged(int pNewValue)
			{
				GameOptions.SetIntOption(GameOptions.PREF_INT_GAME_SPEED, pNewValue);				
			}
		 };

		// The height of a card drawn cardWidth wide sets the row pitch (cardHeight+2) for every
		// later row.
		float cardHeight=(UI.getTextures().getHeightFromWidthTiled(Suits.DIAMONDS,CardValues.NINE,cardWidth));
		float textYpos=listY+cardHeight/3;	
		mPlaySpeedText=GetText(textXpos,textYpos,"Play Speed");
		
		textYpos=textYpos+cardHeight+2;
		listY=listY+cardHeight+2;
		mPauseLength=new RatingCards(listX,listY,cardWidth,pScene)
		 {
			@Override
			public void OnValueChanged(int pNewValue)
			{
				GameOptions.SetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH, pNewValue);				
			}
		 };
		mPauseText=GetText(textXpos,textYpos,"Pause after trick");

		textYpos=textYpos+cardHeight+2;
		listY=listY+cardHeight+2;
		// Each toggle comes from the overridden GetAceOfSpades, so every one gets the shared
		// handler below.
		mAutoLastCard=GetAceOfSpades(listX,listY,cardWidth);
		mAutoLastText=GetText(textXpos,textYpos,"Auto Play Last");
		
		textYpos=textYpos+cardHeight+2;
		listY=listY+cardHeight+2;
		mAuto31Card=GetAceOfSpades(listX,listY,cardWidth);
		mAuto31Text=GetText(textXpos,textYpos,"Auto Play at 3-1");
		
		
		// we have more UI space.. add in the option to view Opponents Cards
		 listY=listY+cardHeight+2;
		 textYpos=textYpos+cardHeight+2;
		 mShowCardsCard=GetAceOfSpades(listX,listY,cardWidth);
		 mShowCardsText=GetText(textXpos,textYpos,"Show AI cards");
		 

		 attachChild(mPlaySpeed);
		 attachChild(mPlaySpeedText);
		 
		 attachChild(mPauseLength);
		 attachChild(mPauseText);
		 
		 attachChild(mAutoLastCard);
		attachChild(mAutoLastText);
		 
		 attachChild(mAuto31Card);
		attachChild(mAuto31Text);
		
		attachChild(mShowCardsCard);
		attachChild(mShowCardsText);
		 
		 // The toggles must be registered with the scene to receive touches; the RatingCards
		 // receive pScene in their constructors.
		 pScene.registerTouchArea(mAutoLastCard);
		 pScene.registerTouchArea(mAuto31Card);
		 pScene.registerTouchArea(mShowCardsCard);
		 
		// get defaults from game state values..
		 mPlaySpeed.setValue(GameOptions.GetIntOption(GameOptions.PREF_INT_GAME_SPEED),false);
		 mPauseLength.setValue(GameOptions.GetIntOption(GameOptions.PREF_INT_PAUSE_LENGTH),false);
		 
		 mAutoLastCard.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST));
			// Auto-play-last on implies auto-play-at-3-1 on, so the 3-1 card shows enabled
			// whatever the 3-1 option holds.
			if(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST)){mAuto31Card.setDisabled(false);} 
			else{mAuto31Card.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31));}
			
			// Show-AI is independent of the auto-play pair.
			mShowCardsCard.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_SHOW_AI));
		
	}
	
	@Override
	public Card GetAceOfSpades(float pX,float pY,float pWidth)
	{  
		
		Card card=new Card(pX,pY,pWidth,Suits.SPADES,CardValues.ACE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					
					// Both cards and both auto-play options follow this toggle together. Turning it
					// on switches 3-1 on, and turning it off switches 3-1 off too.
					if(getCardID()==mAutoLastCard.getCardID()){
							
							setDisabled(!getDisabled());
							// The 3-1 card copies the new state, whichever way the auto-play-last
							// card turned.
							mAuto31Card.setDisabled(this.getDisabled());
							GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_LAST,!this.getDisabled());
							// Both options are written from the card states, so GameOptions
							// matches what the cards show.
							GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31,!mAuto31Card.getDisabled());
						}
					
					else if (getCardID()==mAuto31Card.getCardID())
					{
						// While auto-play-last is on, touches on the 3-1 card are ignored and it
						// stays enabled.
						if(mAutoLastCard.getDisabled())
						{	
							setDisabled(!getDisabled());	
							GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AUTO_PLAY_31,!mAuto31Card.getDisabled());
						}
						
					}
					else if(getCardID()==mShowCardsCard.getCardID())
					{
						// Plain flip-and-store, independent of the other two toggles.
						setDisabled(!getDisabled());
						GameOptions.SetBoolOption(GameOptions.PREF_BOOL_SHOW_AI,!this.getDisabled());
					}
				}
				
				return true;
			}
		};
		return card;
		
	}
}
