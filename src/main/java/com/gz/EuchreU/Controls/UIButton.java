/*
 * Provides a button made of a textured sprite and a centred text label, with the tap action left
 * to subclasses. Both the sprite and the label are registered as touch areas, so a release over
 * either calls OnTouched, and its result is returned to the scene as the handled flag. Any other
 * touch action is reported as handled without calling OnTouched.
 */
package com.gz.EuchreU.Controls;

import com.gz.EuchreU.Contants.UI;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class UIButton extends Entity
{
	public UIButton(String pText, float pX, float pY, float pWidth, int pTextureID, Scene pScene)
	{
			// Height keeps the texture's aspect ratio at the given width.
			float height = UI.getTextures().getHeightFromWidth(pTextureID, pWidth);
			Sprite background = new Sprite(pX,pY,pWidth,height,UI.getTextures().getTexture(pTextureID)) 
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
					{
						return OnTouched();
					}
					else return true;
				}
			};
			Text text = new Text(pX,pY,UI.getTextures().getFont(),pText)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.getAction() ==  TouchEvent.ACTION_UP)
					{
						return OnTouched();
					}
					else return true;
				}
			};
				
			// Centres the label on the background: for pWidth 200 and a label 80 wide it is placed
			// 60 pixels in from pX.
			text.setPosition(((pWidth-text.getWidth())/2)+pX,((height-text.getHeight())/2)+pY);
			this.attachChild(background);
			this.attachChild(text);
			pScene.registerTouchArea(background);
			pScene.registerTouchArea(text);
	}
	
	public boolean contains(float pX, float pY)
	{
		return false;
	}
	
	/**
	 * Runs when a touch is released over the button; the returned value becomes the result of
	 * onAreaTouched.
	 */
	public abstract boolean OnTouched();

}
