// Working replacement for the Parse SDK's ParseObject: the fields of one object from the local store.
package com.parse;

import org.json.JSONObject;

public class ParseObject {
	private final JSONObject fields;

	ParseObject(JSONObject fields) {
		this.fields = fields;
	}

	public int getInt(String key) {
		return fields.optInt(key);
	}
}
