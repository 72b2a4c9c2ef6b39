package org.andengine.extension.svg.util.math;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public final class CubicBezier {

	/**
	 * Appends the points at t = i / segments, i = 1..segments; the last one is p3.
	 */
	public static void cubicBezier(List<Vector2> out, int segments, Vector2 p0, Vector2 c1, Vector2 c2, Vector2 p3) {
		// Starting at i = 1 keeps joined curves from repeating their shared point. With 4
		// segments, t is .25, .5, .75 and 1; with 0 segments nothing is added.
		for (int i = 1; i <= segments; i++) {
			float t = (float) i / segments;
			float u = 1 - t;
			float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
			out.add(new Vector2(a * p0.x + b * c1.x + c * c2.x + d * p3.x, a * p0.y + b * c1.y + c * c2.y + d * p3.y));
		}
	}
}
