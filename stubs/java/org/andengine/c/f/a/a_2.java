// Stand-in for AndEngine's SpriteBatch (written here as org.andengine.c.f.a.a_2): plain stand-in, no rendering.
package org.andengine.c.f.a;

public class a_2 extends org.andengine.c.e.b {
	/** The batch's vertex buffer. */
	protected org.andengine.c.f.a.a.a_2 e;
	/** Sprites drawn since creation. */
	protected int f;

	public a_2(org.andengine.opengl.c.b_2 texture, int capacity, org.andengine.c.f.a.a.a_2 vbo, org.andengine.opengl.b.g shader) {
		super(0, 0, 0, 0);
		e = vbo;
	}

	/** Submit: nothing to upload without rendering. */
	public void d() {
	}
}
