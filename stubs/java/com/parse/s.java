// Working replacement for the Parse SDK's ParseAnalytics: events are recorded in the Android log; nothing is sent.
package com.parse;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

public class s {
	private static final String TAG = "ParseAnalytics";

	public static void a(Intent intent) {
		Log.i(TAG, "AppOpened " + intent.getAction());
	}

	public static void a(String name, Map<String, String> dimensions) {
		Log.i(TAG, name + " " + dimensions);
	}
}
