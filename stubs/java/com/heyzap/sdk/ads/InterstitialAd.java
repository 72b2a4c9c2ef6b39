// Stand-in for the Heyzap SDK's InterstitialAd: plain stand-in, nothing is fetched or displayed.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	static boolean ready;

	public static boolean isAvailable() {
		return ready;
	}

	/**
	 * Only logs; the Heyzap SDK shows an interstitial.
	 */
	public static void display(Activity activity) {
		Log.i("Heyzap", "Heyzap ad shown");
	}
}
