/*
 * Builds the trump-calling panel: a row of four suit buttons, a wider Pass button below them, and
 * a loner toggle. On touch-up, each suit button passes its suit and the current loner flag to
 * GameState.CallSuit, and Pass calls GameState.Pass. Both act only while mActive is true, which
 * the base class sets in Show and clears in Hide. Update re-derives from GameOptions and GameState
 * which buttons are enabled and whether the loner toggle shows.
 */
package com.gz.EuchreU.Controls;

import android.util.Log;

import com.gz.EuchreU.Contants.GameOptions;
import com.gz.EuchreU.Contants.GameState;
import com.gz.EuchreU.Contants.Suits;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;
import com.gz.EuchreU.Sprite.ButtonSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class CallSuitMenu extends MovingMenuEntity
{
	ButtonSprite btnSpades,btnDiamonds,btnClubs,btnHearts,btnPass;
	AnimatedSprite btnAlone;
	/**
	 * Loner flag that the suit buttons read at the moment of touch; the toggle flips it and Update
	 * forces it false when loners are off.
	 */
	boolean mAlone=false;
		
	public CallSuitMenu(float pX,float pY,float pWidth,Scene pScene)
	{
		super(pX,pY,pWidth,false);
		float buffer=10;
		// Four buttons share the width with five gaps of buffer. For example, a pWidth of 450
		// gives (450-50)/4 = 100 per button and a step of 110, placing buttons at pX+10, 120, 230
		// and 340 and ending 10 short of the right edge.
		float buttonWidth=(pWidth-buffer*5)/4;
		float xWidth=buttonWidth+buffer;
		float xPos=pX+buffer;
		float yPos=pY;
		
		btnSpades= new ButtonSprite(xPos,yPos,buttonWidth,Textures.SPADE_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The call fires only on release, but true is returned for every action, so down
				// and move events are consumed too.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	if(mActive)
					{
						log("Spades pressed");
						GameState.CallSuit(Suits.SPADES,mAlone);
					}
				}
				return true;
			}
		};
		xPos+=xWidth;
		btnDiamonds= new ButtonSprite(xPos,yPos,buttonWidth,Textures.DIAMOND_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	
					if(mActive)
					{	
						log("Diamonds pressed");
					GameState.CallSuit(Suits.DIAMONDS,mAlone);}
				}
				return true;
			}
		};
		xPos+=xWidth;
		btnClubs= new ButtonSprite(xPos,yPos,buttonWidth,Textures.CLUB_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	
					if(mActive)
					{
						log("Clubs pressed");
						GameState.CallSuit(Suits.CLUBS,mAlone);
					}
				}
				return true;
			}
		};
		xPos+=xWidth;
		btnHearts= new ButtonSprite(xPos,yPos,buttonWidth,Textures.HEART_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,	float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	
					if(mActive)
					{log("Hearts pressed");
						GameState.CallSuit(Suits.HEARTS,mAlone);
					}
				}
				return true;
			}
		};
		// Pass is 1.5 times a suit button wide and centred on the three-quarter mark. With a width
		// of 450 it is 150 wide and starts at pX+262.5, one suit-button height lower.
		buttonWidth*=1.5f;
		btnPass= new ButtonSprite(pWidth*3/4+pX-buttonWidth/2,yPos+btnDiamonds.getHeight(),buttonWidth,Textures.PASS_TEXTURE)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	if(mActive){	
					log("pass button pressed");
					GameState.Pass();
				}
				else{log("pass button pressed while inactive...");}
				}
				return true;
			}			
		};
		
		float aloneHeight=UI.getTextures().getHeightFromWidthTiled(UI.getTextures().getLonerButton(),pWidth/2);
		
		// The loner toggle spans the left half, starting a third of the way down the Pass row, so
		// it sits beside Pass rather than under it.
		btnAlone= new AnimatedSprite(pX,yPos+btnDiamonds.getHeight()+btnPass.getHeight()/3,pWidth/2,aloneHeight,UI.getTextures().getLonerButton())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pdTouchAreaLocalX,float pdTouchAreaLocalY)
			{
				// Hidden while loners are off: the touch goes on to what lies below.
				if(!isVisible())return false;
				// Down and move are swallowed without effect; only the release flips the toggle.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN || pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					// tile 1 shows "not alone", tile 0 shows "alone"
					if(mAlone)setCurrentTileIndex(1);
					else setCurrentTileIndex(0);
					
					mAlone=!mAlone;
				}
				return true;
			}
		};
		// Starts on tile 1 to match mAlone's initial false.
		btnAlone.setCurrentTileIndex(1);
		
		attachChild(btnAlone);
		pScene.registerTouchArea(btnAlone);
		
		attachChild(btnPass);
		attachChild(btnSpades);
		attachChild(btnDiamonds);
		attachChild(btnClubs);
		attachChild(btnHearts);
		
		pScene.registerTouchArea(btnPass);
		pScene.registerTouchArea(btnSpades);
		pScene.registerTouchArea(btnClubs);
		pScene.registerTouchArea(btnDiamonds);
		pScene.registerTouchArea(btnHearts);
		
	}

	/**
	 * Recomputes the enabled state of Pass, the visibility of the loner toggle and the enabled
	 * state of the suit buttons from the current options and game state.
	 */
	public void Update() 
	{
		// With stick the dealer set, the dealer cannot pass when it is their turn. Otherwise Pass
		// is re-enabled on every call.
		if(GameOptions.GetBoolOption(GameOptions.PREF_BOOL_STD) && GameState.getDealer()==GameState.getCurrentPlayer())
		{
			log("Cant pass. STD + D="+GameState.getDealer()+" curP="+GameState.getCurrentPlayer());
			btnPass.SetEnabled(false);
		}
		else
		{
			btnPass.SetEnabled(true);
		}
		
		// With loners off, the loner toggle is hidden and reset, so a flag left on earlier
		// cannot reach CallSuit.
		if(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_LONER))
		{
			mAlone=false;
			btnAlone.setCurrentTileIndex(1);
			btnAlone.setVisible(false);
		}
		else
		{
			btnAlone.setVisible(true);
		}
		
		// The turn card's suit cannot be called, so its button is disabled and the other three are
		// re-enabled. With call turn suit on, or with no turn card, the buttons keep whatever state
		// the last call left them in.
		if(!GameOptions.GetBoolOption(GameOptions.PREF_BOOL_CALL_TURN))
		{
			int trumpSuitToDisable=Suits.NO_TRUMP; //no turn card: buttons are left as they are
			
			// GetSuitID is assumed to return one of the four Suits constants handled below; any
			// other value matches no case and changes nothing.
			if(GameState.GetTurnCard()!=null)trumpSuitToDisable=GameState.GetTurnCard().GetSuitID();
			switch(trumpSuitToDisable)
			{
			case Suits.NO_TRUMP:
				break;
			case Suits.SPADES:
				btnSpades.SetEnabled(false);
				btnHearts.SetEnabled(true);
				btnDiamonds.SetEnabled(true);
				btnClubs.SetEnabled(true);
				break;
			case Suits.HEARTS:
				btnHearts.SetEnabled(false);
				btnSpades.SetEnabled(true);
				btnDiamonds.SetEnabled(true);
				btnClubs.SetEnabled(true);
				break;
			case Suits.CLUBS:
				btnClubs.SetEnabled(false);
				btnSpades.SetEnabled(true);
				btnHearts.SetEnabled(true);
				btnDiamonds.SetEnabled(true);
				break;
			case Suits.DIAMONDS:
				btnDiamonds.SetEnabled(false);
				btnSpades.SetEnabled(true);
				btnHearts.SetEnabled(true);
				btnClubs.SetEnabled(true);
				break;					
			}
		}
	}
	
	/**
	 * Debug logging under the "CallSuitMenu" tag through android.util.Log.
	 */
	private void log(String msg){
		Log.d("CallSuitMenu",msg);	
	}
}
