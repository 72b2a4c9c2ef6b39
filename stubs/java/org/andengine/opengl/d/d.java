// Stand-in for AndEngine's VertexBufferObject (written here as org.andengine.opengl.d.d): plain stand-in, no GL.
package org.andengine.opengl.d;

import java.nio.ByteBuffer;

public abstract class d implements c {
	protected final e mVertexBufferObjectManager;
	protected final ByteBuffer mByteBuffer;
	protected int mHardwareBufferID = -1;
	protected boolean mDirtyOnHardware = true;

	public d(e pManager, int pCapacity, a_2 pDrawType, boolean pAutoDispose, org.andengine.opengl.d.a.c pAttributes) {
		mVertexBufferObjectManager = pManager;
		mByteBuffer = ByteBuffer.allocateDirect(pCapacity * 4);
	}

	public void setDirtyOnHardware() {
		mDirtyOnHardware = true;
	}

	protected void onBufferData() {
	}

	@Override
	public void bind(org.andengine.opengl.util.c pGLState) {
	}

	@Override
	public void unbind(org.andengine.opengl.util.c pGLState, org.andengine.opengl.b.g pShaderProgram) {
	}
}
