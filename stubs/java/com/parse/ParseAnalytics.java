// Working replacement for the Parse SDK's ParseAnalytics: events are recorded in the Android log; nothing is sent.
package com.parse;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

public class ParseAnalytics {
	private static final String TAG = "ParseAnalytics";

	public static void trackAppOpened(Intent intent) {
		Log.i(TAG, "AppOpened " + intent.getAction());
	}

	public static void trackEvent(String name, Map<String, String> dimensions) {
		Log.i(TAG, name + " " + dimensions);
	}
}
