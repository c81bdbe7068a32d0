// Stand-in for the ad SDK's banner AdView: an empty view that the layouts inflate; it fetches nothing and
// only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	/**
	 * The attributes are only passed to View; the SDK's AdView reads its ad size and ad unit ID
	 * from them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "banner ad requested");
	}
}
