// Stand-in for AndEngine's PositionColorShaderProgram (written here as org.andengine.opengl.b.b_2): plain stand-in, no GL.
package org.andengine.opengl.b;

public class b_2 extends g {
	private static final b_2 INSTANCE = new b_2();

	public static b_2 a() {
		return INSTANCE;
	}
}
