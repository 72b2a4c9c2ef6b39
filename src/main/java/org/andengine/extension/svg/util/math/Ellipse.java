/*
 * Samples points on a rotated ellipse, for use in SVG arcs.
 */
package org.andengine.extension.svg.util.math;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public final class Ellipse {

	/**
	 * Appends the points at start + sweep * i / segments, i = 1..segments (the start point is not
	 * added).
	 */
	public static void ellipse(List<Vector2> out, int segments, Vector2 center, float rx, float ry, float phi, float startAngle, float sweepAngle) {
		// With a sweep of 180 from 0 and four segments, this adds the points at 45, 90, 135 and
		// 180 degrees; zero segments adds none.
		for (int i = 1; i <= segments; i++) {
			out.add(ellipsePoint(center, rx, ry, phi, startAngle + sweepAngle * i / segments));
		}
	}

	public static Vector2 ellipsePoint(Vector2 center, float rx, float ry, float phi, float angle) {
		double t = Math.toRadians(angle);
		float x = rx * (float) Math.cos(t);
		float y = ry * (float) Math.sin(t);
		// The angle is in degrees, but phi goes to cos and sin as given, in radians.
		float cos = (float) Math.cos(phi);
		float sin = (float) Math.sin(phi);
		return new Vector2(center.x + x * cos - y * sin, center.y + x * sin + y * cos);
	}
}
