// Stand-in for the Heyzap SDK's HeyzapAds: plain stand-in, no network; starting makes the interstitial ready.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	public static void start(Activity activity) {
		InterstitialAd.ready = true;
	}
}
