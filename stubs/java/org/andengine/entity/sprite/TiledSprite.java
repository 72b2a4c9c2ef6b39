// Stand-in for AndEngine's TiledSprite: plain stand-in, no rendering.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	private int tileIndex;

	public TiledSprite(float x, float y, float w, float h, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, w, h, region, vbom);
	}

	public void setCurrentTileIndex(int index) {
		// Only stored; AndEngine also changes the drawn tile.
		tileIndex = index;
	}
}
