/*
 * Lays out the AI skill panel as rows: three RatingCards that write partner, left-opponent and
 * right-opponent skill to GameOptions when their value changes, plus an ace-of-spades toggle for
 * the AI-always-pass option. Rows step down by one card height plus 2 pixels, and a text label on
 * the left sits a third of a card lower than its row. The constructor ends by loading the stored
 * option values into every control.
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

public class DifficultyMenu extends MovingMenuEntity
{
	private RatingCards mPDiff,mOppLeftDiff,mOppRightDiff;
	private Text mPText,mOppLeftText,mOppRightText,mAlwaysPassText;
	private Card mAlwaysPass;
	
	public DifficultyMenu(float pX,float pY,float pWidth,Scene pScene)
	{
		super(pX,pY,pWidth,true);
		
		// For example, a pWidth of 450 gives 30-pixel cards, with labels starting at pX+82.5 and
		// rating rows at pX+225.
		float cardWidth=pWidth/15;
		float listX=pX+pWidth/2;
		float listY=pY +30;
		
		float textXpos=pX+pWidth/4-cardWidth;
		
		 mPDiff=new RatingCards(listX,listY,cardWidth,pScene)
		 {
			@Override
			public void OnValueChanged(int pNewValue)
			{
				GameOptions.SetIntOption(GameOptions.PREF_INT_P_SKILL, pNewValue);				
			}
		 };

		// The height of a card drawn cardWidth wide sets the row pitch (cardHeight+2) for every
		// later row.
		float cardHeight=(UI.getTextures().getHeightFromWidthTiled(Suits.DIAMONDS,CardValues.NINE,cardWidth));
		float textYpos=listY+cardHeight/3;	
		mPText=GetText(textXpos,textYpos,"Partner Skill");
		
		textYpos=textYpos+cardHeight+2;
		listY=listY+cardHeight+2;
		mOppLeftDiff=new RatingCards(listX,listY,cardWidth,pScene)
		 {
			@Override
			public void OnValueChanged(int pNewValue)
			{
				GameOptions.SetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL, pNewValue);				
			}
		 };
		mOppLeftText=GetText(textXpos,textYpos,"Left Opp Skill");

		textYpos=textYpos+cardHeight+2;
		listY=listY+cardHeight+2;
		 mOppRightDiff=new RatingCards(listX,listY,cardWidth,pScene)
		 {
			@Override
			public void OnValueChanged(int pNewValue)
			{
				GameOptions.SetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL, pNewValue);				
			}
		 };
		 mOppRightText=GetText(textXpos,textYpos,"Right Opp Skill");
	
		 // toggle for the AI always passing
		 listY=listY+cardHeight+2;
		 textYpos=textYpos+cardHeight+2;
		 // Uses this class's override, so touching the card writes the always-pass option.
		 mAlwaysPass=GetAceOfSpades(listX,listY,cardWidth);
		 mAlwaysPassText=GetText(textXpos,textYpos,"AI Always Pass");
		 
		 
		 attachChild(mPDiff);
		 attachChild(mPText);
		 attachChild(mOppLeftDiff);
		attachChild(mOppLeftText);
		 attachChild(mOppRightDiff);
		 attachChild(mOppRightText);
		 attachChild(mAlwaysPass);
		attachChild(mAlwaysPassText);
		 // Only the toggle card is registered here; the RatingCards receive pScene in their
		 // constructors.
		 pScene.registerTouchArea(mAlwaysPass);
		 // Runs last because it dereferences every control created above.
		 setDefaults();
	}
	private void setDefaults()
	{
		// update the defaults passed in from the game options..
		mPDiff.setValue(GameOptions.GetIntOption(GameOptions.PREF_INT_P_SKILL),false);
		mOppLeftDiff.setValue(GameOptions.GetIntOption(GameOptions.PREF_INT_O_LEFT_SKILL),false);
		mOppRightDiff.setValue(GameOptions.GetIntOption(GameOptions.PREF_INT_O_RIGHT_SKILL),false);
		
		// A disabled card means off, so PREF_BOOL_AI_ALWAYS_PASSES always equals
		// !mAlwaysPass.getDisabled().
		mAlwaysPass.setDisabled(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES));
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
					
					// Matches the card currently held in mAlwaysPass, which is assigned once this
					// method returns.
					if(getCardID()==mAlwaysPass.getCardID()){
							
							setDisabled(!getDisabled());
					
							// Stores the inverse of the disabled state, keeping the option and the
							// card in step.
							GameOptions.SetBoolOption(GameOptions.PREF_BOOL_AI_ALWAYS_PASSES,!mAlwaysPass.getDisabled());
						}
				}
				
				return true;
			}
		};
		return card;
		
	}
}
