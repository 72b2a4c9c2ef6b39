/*
 * Reads SAX attributes by name; every numeric read goes through one trimmed Float parse, so int
 * and float reads share the same fallback rules.
 */
package org.andengine.util;

import org.xml.sax.Attributes;

/**
 * Typed reads of SVG attributes by name; a missing or unreadable value gives the default.
 */
public final class AttributeUtil {

	public static String get(Attributes atts, String name) {
		// No default: returns null when the attribute is absent.
		return atts.getValue(name);
	}

	public static String get(Attributes atts, String name, String def) {
		String value = atts.getValue(name);
		return value != null ? value : def;
	}

	public static int get(Attributes atts, String name, int def) {
		Float value = number(atts, name);
		// Truncates toward zero: "2.7" gives 2 and "-1.5" gives -1.
		return value != null ? value.intValue() : def;
	}

	public static float get(Attributes atts, String name, float def) {
		Float value = number(atts, name);
		return value != null ? value : def;
	}

	public static boolean get(Attributes atts, String name, boolean def) {
		String value = atts.getValue(name);
		// Only "true", in any letter case, counts as true; "yes" or "1" gives false, not the
		// default.
		return value != null ? Boolean.parseBoolean(value.trim()) : def;
	}

	private static Float number(Attributes atts, String name) {
		String value = atts.getValue(name);
		if (value == null) {
			return null;
		}
		try {
			return Float.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
