/*
 * Shows each team's score with a pair of fives, where a front card is slid or turned over a back
 * card. The red pair sits at pX and the blue pair 1.5 widths to the right. Update reads both
 * scores from CardValues and places each front card for 1 to 4 points. It also changes the front
 * card's tile at a score of 0 and at 5 or more.
 */
package com.gz.EuchreU.Sprite;

import com.gz.EuchreU.Contants.CardValues;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class ScoreCards extends Entity {
	
	private AnimatedSprite mRedBack;
	private AnimatedSprite mRedFront;
	private AnimatedSprite mBlueBack;
	private AnimatedSprite mBlueFront;
	
	public ScoreCards(float pX, float pY, float pWidth, float pHeight)
	{
		super();
		mRedBack = new AnimatedSprite(pX, pY, pWidth, pHeight, UI.getTextures().getTiledTextureRegion(Textures.FIVE_CLUBS));
		mRedFront = new AnimatedSprite(pX, pY, pWidth, pHeight, UI.getTextures().getTiledTextureRegion(Textures.FIVE_DIAMONDS));
		mBlueBack = new AnimatedSprite(pX + pWidth*1.5f, pY, pWidth, pHeight, UI.getTextures().getTiledTextureRegion(Textures.FIVE_SPADES));
		mBlueFront = new AnimatedSprite(pX + pWidth*1.5f, pY, pWidth, pHeight, UI.getTextures().getTiledTextureRegion(Textures.FIVE_HEARTS));
		
		// The front sprites are attached after the backs, so they draw on top.
		this.attachChild(mRedBack);
		this.attachChild(mRedFront);
		this.attachChild(mBlueBack);
		this.attachChild(mBlueFront);
	}
	
	/**
	 * The front tile changes only at 0 and at 5 or more. Scores from 1 to 4 keep whichever tile
	 * was set last.
	 */
	public void Update(){
		
		//Red Score
		if(CardValues.getRedScore() == 0)
			mRedFront.setCurrentTileIndex(1);
		else if(CardValues.getRedScore() >= 5)
			mRedFront.setCurrentTileIndex(0);
		
		//Blue Score
		if(CardValues.getBlueScore() == 0)
			mBlueFront.setCurrentTileIndex(1);
		else if(CardValues.getBlueScore() >= 5)
			mBlueFront.setCurrentTileIndex(0);
			
		// Scores above 5 drop by 5, so 7 uses the position for 2. Both 0 and 5 use the default,
		// which lays the front card flat over the back.
		int score = CardValues.getRedScore();
		if(score > 5)
			score = score - 5;
		switch (score)
		{
		case 1:
			mRedFront.setRotation(45f);
			mRedFront.setPosition(mRedBack.getX()+mRedBack.getWidth()*.25f, mRedBack.getY());
			break;
		case 2:
			mRedFront.setRotation(90f);
			mRedFront.setPosition(mRedBack.getX(), mRedBack.getY()+mRedBack.getHeight()/4f);			
			break;
		case 3:
			mRedFront.setRotation(90f);
			mRedFront.setPosition(mRedBack.getX(), mRedBack.getY()+mRedBack.getHeight()*2f/4f);			
			break;
		case 4:
			mRedFront.setRotation(45f);
			mRedFront.setPosition(mRedBack.getX()+mRedBack.getWidth()*.25f, mRedBack.getY()+mRedBack.getHeight()*2f/3f);			
			break;

		case 5:
		default:
			
			mRedFront.setRotation(0f);
			mRedFront.setPosition(mRedBack.getX(), mRedBack.getY());
			break;
		}
		
		// Same mapping as red, relative to the blue back card.
		score = CardValues.getBlueScore();
		if(score > 5)
			score = score - 5;
		switch (score)
		{
		case 1:
			mBlueFront.setRotation(45f);
			mBlueFront.setPosition(mBlueBack.getX()+mBlueBack.getWidth()*.25f, mBlueBack.getY());
			break;
		case 2:
			mBlueFront.setRotation(90f);
			mBlueFront.setPosition(mBlueBack.getX(), mBlueBack.getY() + mBlueBack.getHeight()/4f);			
			break;
		case 3:
			mBlueFront.setRotation(90f);
			mBlueFront.setPosition(mBlueBack.getX(), mBlueBack.getY() + mBlueBack.getHeight()*2f/4f);			
			break;
		case 4:
			mBlueFront.setRotation(45f);
			mBlueFront.setPosition(mBlueBack.getX()+mBlueBack.getWidth()*.25f, mBlueBack.getY()+mBlueBack.getHeight()*2f/3f);		
			break;
		case 5:
		default:
			mBlueFront.setRotation(0f);
			mBlueFront.setPosition(mBlueBack.getX(), mBlueBack.getY());
			break;
		}
	}

}
