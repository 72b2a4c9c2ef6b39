// Stand-in for AndEngine's WakeLockOptions: plain stand-in.
package org.andengine.engine.options;

public enum WakeLockOptions {
	/**
	 * One value only; AndEngine's enum has more.
	 */
	SCREEN_ON
}
