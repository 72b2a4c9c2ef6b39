// Stand-in for AndEngine's HighPerformanceSpriteBatchVertexBufferObject: plain stand-in holding the real float buffer, no GL.
package org.andengine.entity.sprite.batch.vbo;

import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObject;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class HighPerformanceSpriteBatchVertexBufferObject extends VertexBufferObject {
	protected final float[] mBufferData;
	protected int mBufferDataOffset;

	public HighPerformanceSpriteBatchVertexBufferObject(VertexBufferObjectManager pManager, int pCapacity, DrawType pDrawType, boolean pAutoDispose, VertexBufferObjectAttributes pAttributes) {
		super(pManager, pCapacity, pDrawType, pAutoDispose, pAttributes);
		mBufferData = new float[pCapacity];
	}
}
