// Stand-in for AndEngine's GLState (written here as org.andengine.opengl.util.c): plain stand-in, no GL.
package org.andengine.opengl.util;

public class c {
	private int mBuffers;

	public int h() {
		return ++mBuffers;
	}

	public void a(int pBufferID) {
	}
}
