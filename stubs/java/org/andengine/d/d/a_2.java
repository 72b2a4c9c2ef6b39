// Stand-in for AndEngine's Debug (written here as org.andengine.d.d.a_2): plain stand-in; logs through android.util.Log.
package org.andengine.d.d;

import android.util.Log;

public class a_2 {
	public static void a(Throwable t) {
		Log.e("AndEngine", "", t);
	}

	public static void e(String message) {
		Log.e("AndEngine", message);
	}
}
