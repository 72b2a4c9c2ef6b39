// Stand-in for the Heyzap SDK's interstitial ad: plain stand-in, nothing is fetched or displayed.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class j {
	static boolean ready;

	public static boolean b() {
		return ready;
	}

	public static void a(Activity activity) {
		Log.i("Heyzap", "Heyzap ad shown");
	}
}
