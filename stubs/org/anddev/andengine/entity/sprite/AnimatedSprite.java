/* Stand-in for AndEngine's AnimatedSprite (AndEngine is served by no registry; nothing is drawn):
 * a sprite on one tile of a tiled region, which animate() cycles through as updates add up. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex = 0;
	private float mFrameDuration = 0;
	private boolean mLoop = false;
	private float mFrameTime = 0;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	public void setCurrentTileIndex(final int pTileIndex) { mCurrentTileIndex = pTileIndex; }

	/** Shows each tile in turn for pFrameDurationEach milliseconds, from tile 0. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		mFrameDuration = pFrameDurationEach / 1000f;
		mLoop = pLoop;
		mFrameTime = 0;
		mCurrentTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrameDuration > 0) {
			mFrameTime += pSecondsElapsed;
			final int tileCount = ((TiledTextureRegion) getTextureRegion()).getTileCount();
			while (mFrameDuration > 0 && mFrameTime >= mFrameDuration) {
				mFrameTime -= mFrameDuration;
				if (mCurrentTileIndex + 1 < tileCount) {
					mCurrentTileIndex++;
				} else if (mLoop) {
					mCurrentTileIndex = 0;
				} else {
					mFrameDuration = 0;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
