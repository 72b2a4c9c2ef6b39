// Stand-in for AndEngine's Line: plain stand-in, no rendering.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	public Line(float x1, float y1, float x2, float y2, VertexBufferObjectManager vbom) {
		super(x1, y1, 0, 0);
	}
}
