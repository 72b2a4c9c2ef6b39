// Stand-in for one of AndEngine's ease functions (quadratic out): plain stand-in.
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float p) {
		return p * (2 - p);
	}
}
