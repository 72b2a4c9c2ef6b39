// Stand-in for AndEngine's Line (written here as org.andengine.c.c.a_2): plain stand-in, no rendering.
package org.andengine.c.c;

public class a_2 extends org.andengine.c.e.b {
	public a_2(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vbom) {
		super(x1, y1, 0, 0);
	}
}
