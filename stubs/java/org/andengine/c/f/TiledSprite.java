// Stand-in for AndEngine's TiledSprite (name used by the svg code): plain stand-in, no rendering.
package org.andengine.c.f;

public class TiledSprite extends Sprite {
	private int tileIndex;

	public TiledSprite(float x, float y, float w, float h, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, w, h, region, vbom);
	}

	public void setCurrentTileIndex(int index) {
		tileIndex = index;
	}
}
