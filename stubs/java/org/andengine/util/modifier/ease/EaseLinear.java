// Stand-in for one of AndEngine's ease functions (linear): plain stand-in.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float p) {
		return p;
	}
}
