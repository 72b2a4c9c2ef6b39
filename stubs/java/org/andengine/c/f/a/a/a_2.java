// Stand-in for AndEngine's HighPerformanceSpriteBatchVertexBufferObject (written here as org.andengine.c.f.a.a.a_2): plain stand-in holding the real float buffer, no GL.
package org.andengine.c.f.a.a;

public class a_2 extends org.andengine.opengl.d.d {
	protected final float[] b;
	protected int a;

	public a_2(org.andengine.opengl.d.e pManager, int pCapacity, org.andengine.opengl.d.a_2 pDrawType, boolean pAutoDispose, org.andengine.opengl.d.a.c pAttributes) {
		super(pManager, pCapacity, pDrawType, pAutoDispose, pAttributes);
		b = new float[pCapacity];
	}
}
