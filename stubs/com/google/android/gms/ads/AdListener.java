// Stand-in for the ad SDK's AdListener: the callback that InterstitialAd calls once its ad has loaded.
package com.google.android.gms.ads;

/**
 * This stub declares only onAdLoaded; the SDK's AdListener also has callbacks such as
 * onAdFailedToLoad and onAdClosed.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
