// Stand-in for AndEngine's textured mesh (written here as org.andengine.c.c.c): plain stand-in, no rendering.
package org.andengine.c.c;

public class c extends org.andengine.c.e.b {
	/** DrawMode. */
	public enum a_2 {
		TRIANGLE_STRIP
	}

	public c(float x, float y, float[] data, int vertexCount, a_2 mode, org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vbom) {
		super(x, y, 0, 0);
	}
}
