/* Stand-in for AndEngine's TiledTextureRegion (AndEngine is served by no registry): a region cut
 * into equal tiles, columns by rows. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final Texture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() { return mWidth / mTileColumns; }
	public int getTileHeight() { return mHeight / mTileRows; }
	public int getTileCount() { return mTileColumns * mTileRows; }

	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mTexture, mX, mY, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
