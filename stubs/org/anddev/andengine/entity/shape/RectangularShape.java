/* Stand-in for AndEngine's RectangularShape (AndEngine is served by no registry): a sized entity
 * that can be a scene's touch area. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * getScaleX(); }
	public float getHeightScaled() { return mHeight * getScaleX(); }

	/** Hit test in scene coordinates: the unscaled, unrotated box at the position offset by its parents'. */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float x = getSceneX();
		final float y = getSceneY();
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
