// Stand-in for AndEngine's Mesh (name used by the svg code; triangle list constructor): plain stand-in, no rendering.
package org.andengine.c.c;

public class Mesh extends org.andengine.c.e.b {
	public Mesh(float[] triangleXY, org.andengine.opengl.d.e vbom) {
		super(0, 0, 0, 0);
	}
}
