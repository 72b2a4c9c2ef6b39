// Stand-in for AndEngine's Rectangle (written here as org.andengine.c.c.b): plain stand-in, no rendering.
package org.andengine.c.c;

public class b extends org.andengine.entity.primitive.Rectangle {
	public b(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h, vbom);
	}
}
