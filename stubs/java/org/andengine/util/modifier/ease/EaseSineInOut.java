// Stand-in for one of AndEngine's ease functions (sine in-out): plain stand-in.
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float p) {
		return (float) (1 - Math.cos(Math.PI * p)) / 2;
	}
}
