/* Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry): a rectangle on a texture. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	protected final Texture mTexture;
	protected final int mX, mY, mWidth, mHeight;

	public TextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }

	@Override
	public TextureRegion clone() {
		return new TextureRegion(mTexture, mX, mY, mWidth, mHeight);
	}
}
