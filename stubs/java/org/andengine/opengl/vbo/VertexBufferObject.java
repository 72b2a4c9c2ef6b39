// Stand-in for AndEngine's VertexBufferObject: plain stand-in, no GL.
package org.andengine.opengl.vbo;

import java.nio.ByteBuffer;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public abstract class VertexBufferObject implements IVertexBufferObject {
	protected final VertexBufferObjectManager mVertexBufferObjectManager;
	protected final ByteBuffer mByteBuffer;
	protected int mHardwareBufferID = -1;
	protected boolean mDirtyOnHardware = true;

	public VertexBufferObject(VertexBufferObjectManager pManager, int pCapacity, DrawType pDrawType, boolean pAutoDispose, VertexBufferObjectAttributes pAttributes) {
		mVertexBufferObjectManager = pManager;
		mByteBuffer = ByteBuffer.allocateDirect(pCapacity * 4);
	}

	public void setDirtyOnHardware() {
		mDirtyOnHardware = true;
	}

	protected void onBufferData() {
	}

	@Override
	public void bind(GLState pGLState) {
	}

	@Override
	public void unbind(GLState pGLState, ShaderProgram pShaderProgram) {
	}
}
