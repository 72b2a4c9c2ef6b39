// Stand-in for AndEngine's SpriteBatch: plain stand-in, no rendering.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.batch.vbo.HighPerformanceSpriteBatchVertexBufferObject;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.ITexture;

public class SpriteBatch extends Shape {
	/** The batch's vertex buffer. */
	protected HighPerformanceSpriteBatchVertexBufferObject mSpriteBatchVertexBufferObject;
	/** Sprites drawn since creation. */
	protected int mIndex;

	public SpriteBatch(ITexture texture, int capacity, HighPerformanceSpriteBatchVertexBufferObject vbo, ShaderProgram shader) {
		super(0, 0, 0, 0);
		mSpriteBatchVertexBufferObject = vbo;
	}

	/** Nothing to upload without rendering. */
	public void submit() {
	}
}
