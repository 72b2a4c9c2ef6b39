// Stand-in for AndEngine's MathUtils (real-looking name): plain stand-in.
package org.andengine.d.f;

public class MathUtils {
	public static float degToRad(float degrees) {
		return (float) Math.toRadians(degrees);
	}
}
