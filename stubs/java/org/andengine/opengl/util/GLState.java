// Stand-in for AndEngine's GLState: plain stand-in, no GL.
package org.andengine.opengl.util;

public class GLState {
	private int mBuffers;

	public int generateBuffer() {
		return ++mBuffers;
	}

	public void bindArrayBuffer(int pBufferID) {
	}
}
