/* Stand-in for the AdMob SDK's AdView (the ad SDK is served by no registry; no ad service here): a
 * plain view that keeps the last request and shows no ad. */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdRequest mAdRequest;

	public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	public void loadAd(final AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
		Log.d("AdView", "Ad requested");
	}
}
