/*
 * Defines a Sprite that takes a texture id and a width, with its height computed from the texture
 * for that width. It also holds an enabled flag that switches the sprite between fully visible and
 * invisible, and it can slide the sprite to a point with a timed move.
 */
package com.gz.EuchreU.Sprite;

import com.badlogic.gdx.math.Vector2;
import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.HelperMethods;

import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;

public class ButtonSprite extends Sprite
{
	//Private members
	private boolean	mEnabled = true;
	
	public ButtonSprite(float pX, float pY, float pWidth, int pTextureID) 
	{
		super(pX, pY, pWidth, UI.getTextures().getHeightFromWidth(pTextureID, pWidth), UI.getTextures().getTexture(pTextureID));
	}
	
	public boolean Enabled()
	{
		return mEnabled;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
	}
	
	public void SetEnabled(boolean pEnabled)
	{
		mEnabled = pEnabled;
		
		if(mEnabled) //WHITE, NOT TRANSPARENT
		{
			this.setColor(1.0f, 1.0f, 1.0f);
			this.setAlpha(1.0f);
		}		
		else //INVISIBLE
		{
			// When disabled, the sprite is black with zero alpha, so it is fully invisible.
			this.setColor(0.0f, 0.0f, 0.0f);
			this.setAlpha(0.0f);
		}
		
		// Rotation is reset to 0 in both states.
		setRotation(0);
	}
		
	public void MoveTo(Vector2 pMoveToLocation)
	{
		double distance = HelperMethods.getDistanceFromPointToPoint(pMoveToLocation, new Vector2(getX(), getY()));
				
		// A target less than 5 units away is ignored, and the sprite stays where it is without
		// snapping.
		if ((distance < 5.0d) && (distance > -5.0d)) // no animation
						
			return;
		else //animation
		{
			float duration = 2.0f;
			// The sprite moves over a fixed 2 seconds from its current position to the target,
			// whatever the distance.
			MoveModifier mod = new MoveModifier(duration, getX(), pMoveToLocation.x, getY(), pMoveToLocation.y);
			
			// Clearing earlier modifiers makes a new move replace one still in progress instead of
			// competing with it.
			clearEntityModifiers();
			registerEntityModifier(mod);
		}
	}

}
