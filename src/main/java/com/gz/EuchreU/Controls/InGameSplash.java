/*
 * Full-screen cover showing the title texture at UI size, with no table background; the base
 * class's Show and Hide slide it in and out.
 */
package com.gz.EuchreU.Controls;

import com.gz.EuchreU.Contants.UI;
import com.gz.EuchreU.Helpers.Textures;

import org.anddev.andengine.entity.sprite.Sprite;

public class InGameSplash extends MovingMenuEntity 
{
	public InGameSplash()
	{
			super(0,0,UI.getWidth(),false);
			Sprite loadingCover=new Sprite(0,0,UI.getWidth(),UI.getHeight(),UI.getTextures().getTexture(Textures.TITLE_EUCHRE_TEXTURE));
			attachChild(loadingCover);
			
	}
}
