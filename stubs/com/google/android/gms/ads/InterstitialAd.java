// Stand-in for the ad SDK's InterstitialAd: it fetches nothing. A load completes later on the main thread,
// as a real one does, and calls the listener; show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * A load here always succeeds one main-looper task later, even with no ad unit ID set; the
	 * SDK's version throws when no ID is set and can fail to load.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "interstitial " + adUnitId + " requested");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("Ads", "interstitial " + adUnitId + " shown");
	}
}
