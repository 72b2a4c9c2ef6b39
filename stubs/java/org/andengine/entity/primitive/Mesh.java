// Stand-in for AndEngine's Mesh (triangle list constructor): plain stand-in, no rendering.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Mesh extends Shape {
	public Mesh(float[] triangleXY, VertexBufferObjectManager vbom) {
		super(0, 0, 0, 0);
	}
}
