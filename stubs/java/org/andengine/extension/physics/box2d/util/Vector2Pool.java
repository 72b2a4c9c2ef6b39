// Stand-in for AndEngine's Vector2Pool: plain stand-in, hands out new vectors.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	public static Vector2 obtain() {
		return new Vector2();
	}

	public static Vector2 obtain(Vector2 pVector) {
		return new Vector2(pVector);
	}

	public static Vector2 obtain(float pX, float pY) {
		return new Vector2(pX, pY);
	}

	/**
	 * Every obtain allocates and recycle keeps nothing; AndEngine's version pools vectors.
	 */
	public static void recycle(Vector2 pVector) {
	}
}
