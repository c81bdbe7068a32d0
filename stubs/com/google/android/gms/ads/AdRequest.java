// Stand-in for the ad SDK's AdRequest: a request that carries nothing, built as the activities build it.
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		/**
		 * Unlike the SDK's builder, this one offers no settings to add before build.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
