// Stand-in for AndEngine's ScreenOrientation: plain stand-in.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * One value only; AndEngine's enum has more.
	 */
	LANDSCAPE_FIXED
}
