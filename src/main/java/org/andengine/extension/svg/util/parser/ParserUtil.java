package org.andengine.extension.svg.util.parser;

import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class ParserUtil {

	private static String[] split(String s) {
		// Commas and whitespace both separate, so "1,2 3,4" gives four fields; a blank string
		// still gives one empty field.
		return s.trim().split("[\\s,]+");
	}

	public static long[] createLongValueArray(String s) {
		String[] values = split(s);
		long[] result = new long[values.length];
		for (int i = 0; i < values.length; i++) {
			// Any non-integer field throws NumberFormatException, including the single empty field
			// of a blank string.
			result[i] = Long.parseLong(values[i]);
		}
		return result;
	}

	/**
	 * An SVG colour ("#rrggbb", "#rgb" or a name) as r, g, b in 0..1; anything else is grey.
	 */
	public static float[] getColor(String s) {
		s = s.trim();
		if (s.length() == 4 && s.charAt(0) == '#') {
			// Expands "#abc" to "#aabbcc", because Color.parseColor takes only the six- and
			// eight-digit forms.
			s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
		}
		try {
			int c = Color.parseColor(s);
			// Alpha is dropped, so "#aarrggbb" still yields only r, g and b.
			return new float[] { Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f };
		} catch (IllegalArgumentException e) {
			return new float[] { 0.5f, 0.5f, 0.5f };
		}
	}

	/**
	 * The "points" list "x,y x,y ..." as a new mutable list.
	 */
	public static List<Vector2> createVectorList(String points) {
		String[] values = split(points);
		List<Vector2> result = new ArrayList<Vector2>();
		// Fields are read in pairs; an odd trailing number is dropped.
		for (int i = 0; i + 1 < values.length; i += 2) {
			result.add(new Vector2(Float.parseFloat(values[i]), Float.parseFloat(values[i + 1])));
		}
		return result;
	}
}
