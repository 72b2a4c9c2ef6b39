package org.andengine.extension.svg.util.math;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public final class QuadraticBezier {

	/**
	 * Appends the points at t = i / segments, i = 1..segments; the last one is p2.
	 */
	public static void quadraticBezier(List<Vector2> out, int segments, Vector2 p0, Vector2 c, Vector2 p2) {
		// As in the cubic, p0 is left out; with 2 segments, t is .5 and 1.
		for (int i = 1; i <= segments; i++) {
			float t = (float) i / segments;
			float u = 1 - t;
			float a = u * u, b = 2 * u * t, d = t * t;
			out.add(new Vector2(a * p0.x + b * c.x + d * p2.x, a * p0.y + b * c.y + d * p2.y));
		}
	}
}
