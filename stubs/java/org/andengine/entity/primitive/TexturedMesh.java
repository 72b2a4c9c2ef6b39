// Stand-in for AndEngine's TexturedMesh: plain stand-in, no rendering.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TexturedMesh extends Shape {
	public enum DrawMode {
		TRIANGLE_STRIP
	}

	public TexturedMesh(float x, float y, float[] data, int vertexCount, DrawMode mode, TextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
	}
}
