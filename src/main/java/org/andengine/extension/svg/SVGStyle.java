/*
 * Holds an inline style attribute as a map from property names to string values. The map is filled
 * once in the constructor, and typed getters fall back to a default only when a key is missing.
 */
package org.andengine.extension.svg;

import java.util.HashMap;

public class SVGStyle extends HashMap<String, String> {
	private static final long serialVersionUID = -4017033695786407418L;

	/**
	 * Parses "key:value;key:value". An entry without a colon, such as an empty one, is skipped,
	 * and spaces around keys and values are dropped.
	 */
	public SVGStyle(String style) {
		String[] split = style.split(";");

		for (int i = 0; i < split.length; i++) {
			String[] styleSplit = split[i].split(":");

			if (styleSplit.length > 1) {
				// Only the first two parts are used, so "a:b:c" stores "b" under "a"; a later
				// duplicate key replaces an earlier one.
				super.put(styleSplit[0].trim(), styleSplit[1].trim());
			}
		}
	}

	public String getValue(String key) {
		if (super.containsKey(key)) {

			return super.get(key);
		}

		return null;
	}

	public String getStringValue(String key, String defaultValue) {
		String str = getValue(key);
		return str != null ? str : defaultValue;
	}

	public int getIntegerValue(String key, int defaultValue) {
		String str = getValue(key);
		// Integer.parseInt throws NumberFormatException on text that is not an integer; the
		// default covers only a missing key.
		return str != null ? Integer.parseInt(str) : defaultValue;
	}

	public boolean getBooleanValue(String key, boolean defaultValue) {
		String str = getValue(key);
		// Boolean.parseBoolean gives true only for "true" in any case; any other text gives false,
		// not the default.
		return str != null ? Boolean.parseBoolean(str) : defaultValue;
	}

	public float getFloatValue(String key, float defaultValue) {
		String str = getValue(key);
		return str != null ? Float.parseFloat(str) : defaultValue;
	}

	public float getFloatValuePx(String key, float defaultValue) {
		String str = getValue(key);

		if (str != null) {
			if (str.contains("px")) {
				// The last two characters are cut whenever "px" appears, so "12px" gives 12.
				return Float.parseFloat(str.substring(0, str.length() - 2));
			}
			return Float.parseFloat(str);
		}

		return defaultValue;
	}
}
