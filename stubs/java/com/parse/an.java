// Working replacement for the Parse SDK's ParseObject: the fields of one object from the local store.
package com.parse;

import org.json.JSONObject;

public class an {
	private final JSONObject fields;

	an(JSONObject fields) {
		this.fields = fields;
	}

	public int l(String key) {
		return fields.optInt(key);
	}
}
