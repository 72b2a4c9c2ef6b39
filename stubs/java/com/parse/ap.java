// Working replacement for the Parse SDK's ParseQuery: looks objects up in the local store, answers on the main looper.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class ap {
	private final String className;

	private ap(String className) {
		this.className = className;
	}

	public static ap a(String className) {
		return new ap(className);
	}

	public void a(String objectId, final h<an> callback) {
		JSONObject objects = n.store == null ? null : n.store.optJSONObject(className);
		final JSONObject fields = objects == null ? null : objects.optJSONObject(objectId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (fields == null) {
					callback.a(null, new ab("object not found"));
				} else {
					callback.a(new an(fields), null);
				}
			}
		});
	}
}
