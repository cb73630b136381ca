/* Stand-in for the AdMob SDK's AdSize (the ad SDK is served by no registry; no ad service here). */
package com.google.ads;

public class AdSize {
	public static final AdSize IAB_BANNER = new AdSize(468, 60);

	private final int mWidth;
	private final int mHeight;

	public AdSize(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
