// Stand-in for AndEngine's Sprite (written here as org.andengine.c.f.d): plain stand-in, no rendering.
package org.andengine.c.f;

public class d extends org.andengine.entity.sprite.Sprite {
	/** Default vertex attributes (bookkeeping only). */
	public static final org.andengine.opengl.d.a.c a = new org.andengine.opengl.d.a.c();

	public d(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}
}
