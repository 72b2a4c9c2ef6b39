// Stand-in for AndEngine's Sprite (name used by the svg code): plain stand-in, no rendering.
package org.andengine.c.f;

public class Sprite extends org.andengine.entity.sprite.Sprite {
	public Sprite(float x, float y, float w, float h, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h, region, vbom);
	}
}
