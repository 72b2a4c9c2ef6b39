// Stand-in for the Heyzap SDK's internal Utils: plain stand-in with the helpers AdOverlayView calls.
package com.heyzap.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public class Utils {
	public static int dpToPixels(Context ctx, int dp) {
		return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isTablet(Context ctx) {
		return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
