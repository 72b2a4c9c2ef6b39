// Stand-in for AndEngine's PositionTextureCoordinatesShaderProgram (written here as org.andengine.opengl.b.d): plain stand-in, no GL.
package org.andengine.opengl.b;

public class d extends g {
	private static final d INSTANCE = new d();

	public static d a() {
		return INSTANCE;
	}
}
