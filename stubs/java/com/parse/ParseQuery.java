// Working replacement for the Parse SDK's ParseQuery: looks objects up in the local store, answers on the main looper.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class ParseQuery {
	private final String className;

	private ParseQuery(String className) {
		this.className = className;
	}

	public static ParseQuery getQuery(String className) {
		return new ParseQuery(className);
	}

	public void getInBackground(String objectId, final GetCallback<ParseObject> callback) {
		JSONObject objects = Parse.store == null ? null : Parse.store.optJSONObject(className);
		final JSONObject fields = objects == null ? null : objects.optJSONObject(objectId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (fields == null) {
					callback.done(null, new ParseException("object not found"));
				} else {
					callback.done(new ParseObject(fields), null);
				}
			}
		});
	}
}
