// Stand-in for AndEngine's Rectangle (name used by the svg code): plain stand-in, no rendering.
package org.andengine.c.c;

public class Rectangle extends org.andengine.entity.primitive.Rectangle {
	public Rectangle(float x, float y, float w, float h, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h, vbom);
	}
}
