// Stand-in for AndEngine's Debug: plain stand-in; logs through android.util.Log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(Throwable t) {
		Log.e("AndEngine", "", t);
	}

	public static void e(String message) {
		Log.e("AndEngine", message);
	}
}
