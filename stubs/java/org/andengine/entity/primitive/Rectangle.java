// Stand-in for AndEngine's Rectangle (real name): plain stand-in, no rendering.
package org.andengine.entity.primitive;

public class Rectangle extends org.andengine.c.e.b {
	public Rectangle(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h);
	}
}
