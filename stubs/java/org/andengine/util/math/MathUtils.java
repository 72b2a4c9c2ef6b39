// Stand-in for AndEngine's MathUtils: plain stand-in.
package org.andengine.util.math;

public class MathUtils {
	public static float radToDeg(float radians) {
		return (float) Math.toDegrees(radians);
	}

	public static float degToRad(float degrees) {
		return (float) Math.toRadians(degrees);
	}

	/** Rotates every (x, y) pair about (cx, cy), counter-clockwise for positive degrees (y up), in place. */
	public static float[] rotateAroundCenter(float[] xy, float degrees, float cx, float cy) {
		if (degrees == 0) return xy;
		double r = Math.toRadians(degrees);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		for (int i = 0; i + 1 < xy.length; i += 2) {
			float dx = xy[i] - cx, dy = xy[i + 1] - cy;
			xy[i] = cx + dx * c - dy * s;
			xy[i + 1] = cy + dx * s + dy * c;
		}
		return xy;
	}
}
