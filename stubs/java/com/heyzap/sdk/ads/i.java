// Stand-in for the Heyzap SDK's entry (start): plain stand-in, no network; starting makes the interstitial ready.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class i {
	public static void a(Activity activity) {
		j.ready = true;
	}
}
