/* Stand-in for AndEngine's SmoothCamera (AndEngine is served by no registry; nothing is rendered). */
package org.anddev.andengine.engine.camera;

public class SmoothCamera extends Camera {
	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
	}
}
