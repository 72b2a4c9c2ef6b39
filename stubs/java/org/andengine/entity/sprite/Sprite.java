// Stand-in for AndEngine's Sprite (real name): plain stand-in, no rendering; size = region size.
package org.andengine.entity.sprite;

import org.andengine.opengl.c.c.b;

public class Sprite extends org.andengine.c.e.b {
	private final b region;

	public Sprite(float x, float y, b region, org.andengine.opengl.d.e vbom) {
		this(x, y, region.b(), region.c(), region, vbom);
	}

	public Sprite(float x, float y, float w, float h, b region, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h);
		this.region = region;
	}

	public b a() {
		return region;
	}
}
