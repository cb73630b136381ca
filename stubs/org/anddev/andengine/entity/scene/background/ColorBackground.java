/* Stand-in for AndEngine's ColorBackground (AndEngine is served by no registry): keeps the colour. */
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	private final float mRed, mGreen, mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
