// Working replacement for the Parse SDK's Parse: initialize reads a local JSON store named by -Dparse.store; no network.
package com.parse;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

public class Parse {
	static JSONObject store;

	public static void initialize(Context ctx, String applicationId, String clientKey) {
		String path = System.getProperty("parse.store");
		try {
			store = path == null ? null : new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		} catch (Exception e) {
			store = null;
		}
	}
}
