// Stand-in for AndEngine's Vector2Pool (written here as org.andengine.extension.a.a.a.a_2): plain stand-in, hands out new vectors.
package org.andengine.extension.a.a.a;

import com.badlogic.gdx.math.Vector2;

public class a_2 {
	public static Vector2 a(Vector2 pVector) {
		return new Vector2(pVector);
	}

	public static void b(Vector2 pVector) {
	}
}
