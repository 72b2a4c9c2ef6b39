// Stand-in for AndEngine's Sprite: plain stand-in, no rendering; size = region size.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class Sprite extends Shape {
	/** Default vertex attributes (bookkeeping only). */
	public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = new VertexBufferObjectAttributes();

	private final ITextureRegion region;

	public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		this(x, y, region.getWidth(), region.getHeight(), region, vbom);
	}

	public Sprite(float x, float y, float w, float h, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, w, h);
		this.region = region;
	}

	public ITextureRegion getTextureRegion() {
		return region;
	}
}
