/*
 * Draws a scoreboard panel that slides between its on-screen spot and an off-screen spot, with red
 * and blue score lines and a ScoreCards display. A corner button works both as a handle and as a
 * toggle: press stores the touch offset and sets UI's scoreboard-touched flag, move drags the
 * panel while that flag is set, and release flips between Show and Hide and records the result
 * with UI. OnTouch lets the scene pass on move and release events that happen off the button, and
 * Update rebuilds the score text.
 */
package com.gz.EuchreU.Controls;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Sprite.ScoreCards;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class ScoreBoardMenu extends MovingMenuEntity
{
	private ScoreCards mScoreCards;
	ChangeableText mBlueScores;
	ChangeableText mRedScores;
	
	AnimatedSprite mMoveButton;
	
	/**
	 * Starts true and is never changed here; visibility is tracked through the inherited
	 * isOnScreen and UI.setScoreBoardShowing.
	 */
	boolean mHidden = true;
	
	Text mRedLabelTop;
	Text mBlueLabelTop;
	/**
	 * Button side, two thirds of a card width; it is reused as half a card width once the move
	 * button is built.
	 */
	float w = (2*UI.getCardWidth()/3);

	/**
	 * On-screen origin from the constructor, subtracted during drags so the entity's position is
	 * relative to it.
	 */
	float offSetX,offSetY;
	/**
	 * Where inside the move button the finger went down, so a drag keeps that point under the
	 * finger.
	 */
	float mLocalX,mLocalY;
	
	public ScoreBoardMenu(float pOnScreenX, float pOnScreenY, float pWidth, Scene pScene) 
	{
		// The vector, built from screen size, card width and the on-screen x, is passed to the
		// superclass for the off-screen placement.
		super(pOnScreenX, pOnScreenY, pWidth, true, new Vector2(UI.getWidth()-UI.getCardWidth()-pOnScreenX,UI.getCardWidth()-UI.getHeight()));

		offSetX = pOnScreenX;
		offSetY = pOnScreenY;
		
		mOffScreenDuration = 1.0f;
		// Off-screen rotation and scale copy the on-screen ones, so Show and Hide only slide the
		// panel, over one second.
		mOffScreenRotation = mOnScreenRotation;
		mOffScreenScale = mOnScreenScale;
		
		float x = pOnScreenX;
		// The button sits at the bottom-left corner of the background.
		float y = pOnScreenY + backGround.getHeight() - w;
		mMoveButton = new AnimatedSprite(x,y,w,w,UI.getTextures().getTiledSlideButton())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pdTouchAreaLocalX,float pdTouchAreaLocalY)
			{
				log("MoveButton touched");
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					UI.setScoreBoardTouched(true);
					mLocalX = pdTouchAreaLocalX;
					mLocalY = pdTouchAreaLocalY;
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
				{
					log("Local touch "+pdTouchAreaLocalX+","+pdTouchAreaLocalY);
					OnTouchMove(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
				}
				else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					OnTouchUp(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
				}
				
				return true;
			}
		};
		
		x = pOnScreenX + pWidth/3;
		y = pOnScreenY + w;
		
		// ChangeableText sizes its buffer from the 1000 character limit, so the score strings must
		// stay within 1000 characters.
		mRedScores = new ChangeableText(x,y,UI.getTextures().getFont(),"0", 1000);
		
		y += 20;
		
		mBlueScores = new ChangeableText(x,y,UI.getTextures().getFont(),"0", 1000);
		// Resized to half a card for ScoreCards; the move button already took the larger value.
		w = UI.getCardWidth()/2;
		float h = UI.getCardHeight()/2;
		
		this.attachChild(mMoveButton);
		this.attachChild(mRedScores);
		this.attachChild(mBlueScores);
		
		pScene.registerTouchArea(mMoveButton);
		mScoreCards = new ScoreCards(x,y,w,h);
		this.attachChild(mScoreCards);
	}
	

	/**
	 * For events outside the move button's area, such as a drag that leaves it; ACTION_DOWN is
	 * left to the button so that the local offset gets recorded.
	 */
	public void OnTouch(TouchEvent pSceneTouchEvent) 
	{
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE)
		{
			OnTouchMove(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			OnTouchUp(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
		}
	}
	private void OnTouchUp(float pX, float pY) 
	{
		// Any release ends the drag and then toggles visibility, so a tap without movement also
		// opens or closes the board.
		UI.setScoreBoardTouched(false);
		if(isOnScreen)
		{
			Hide();
			UI.setScoreBoardShowing(false);
			
			// Tile 0 marks the board as hidden and tile 1 as showing.
			mMoveButton.setCurrentTileIndex(0);
		}
		else
		{
			Show();
			UI.setScoreBoardShowing(true);
			
			mMoveButton.setCurrentTileIndex(1);
		}		
	}
	private void OnTouchMove(float pX, float pY)
	{
		// Moves only between a press on the button and the release, because only ACTION_DOWN on
		// the button sets the flag.
		if(UI.IsScoreBoardTouched())
		{
			// Positions the entity so the grabbed point stays under the finger: with background
			// height 300, offSetY 50, button height 40, mLocalY 10 and touch y 400, y =
			// 400-300-50+40-10 = 80; with offSetX 20, mLocalX 5 and touch x 200, x = 175.
			float y = pY - backGround.getHeight(); 
			
		    y -= offSetY;
		    y += mMoveButton.getHeight()-mLocalY;
			
			float x = pX - offSetX;
		    x -= mLocalX;
			
		    this.setPosition(x, y);
		    log("Moving to "+x+","+y);
		    log("Touch: "+pX+","+pY);
		}
	}

	/**
	 * Concatenates each team's per-hand entries with no separator, then adds "=" and the total;
	 * red entries 1 and 2 with total 3 give "12=3".
	 */
	public void Update()
	{
		String red = "";
		String blue = "";
		
		int i=0;
	    for(i=0;i<CardValues.getRedScores().size();i++)
	    {
		    red = red+(CardValues.getRedScores().get(i).toString());
	    }
	    
		 for(i=0;i<CardValues.getBlueScores().size();i++)
		 {
			 blue = blue+(CardValues.getBlueScores().get(i).toString());
		 }
		
		red = red+"="+CardValues.getRedScore();
		blue = blue+"="+CardValues.getBlueScore();

		mRedScores.setText(red);
		mBlueScores.setText(blue);	
		mScoreCards.Update();
	}
	
    private void log(String msg)
    {
        Log.d("ScoreBoard",msg);
    }
}
