// Stand-in for one of AndEngine's ease functions (cubic out): plain stand-in.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
	private static final EaseCubicOut INSTANCE = new EaseCubicOut();

	public static EaseCubicOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float p) {
		return 1 - (1 - p) * (1 - p) * (1 - p);
	}
}
