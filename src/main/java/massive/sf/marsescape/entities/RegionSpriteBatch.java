/*
 * Batches textured rectangles from one texture into a single vertex buffer. draw hands each
 * rectangle to the SpriteQuadBuffer, which packs six position-and-UV vertices for it, then counts
 * it in the parent batch's mIndex. Vertices carry only position and texture coordinates and are
 * drawn with the matching shader, so no per-sprite colour is stored.
 */
package massive.sf.marsescape.entities;

import android.opengl.GLES20;

import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.shader.PositionTextureCoordinatesShaderProgram;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributesBuilder;

public class RegionSpriteBatch extends SpriteBatch { public static final VertexBufferObjectAttributes ATTRIBUTES = 
	new VertexBufferObjectAttributesBuilder(2).add(0, "a_position", 2, GLES20.GL_FLOAT, false).add(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false).build();

	private final SpriteQuadBuffer buffer;

	public RegionSpriteBatch(final VertexBufferObjectManager pSpriteBatchShaderProgram, final ITexture pBatchableTextureManager, final int pCapacity, final DrawType pDrawType) {
		super(pBatchableTextureManager, pCapacity, new SpriteQuadBuffer(pSpriteBatchShaderProgram, pCapacity, pDrawType, true, ATTRIBUTES), PositionTextureCoordinatesShaderProgram.getInstance());
		// The cast always holds, since this is the buffer passed to super just above; keeping it
		// typed gives access to addRegion.
		this.buffer = (SpriteQuadBuffer) this.mSpriteBatchVertexBufferObject;
	}

	public void draw(final ITextureRegion pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight) {
		this.buffer.addRegion(pTextureRegion, pX, pY, pWidth, pHeight);
		// mIndex is the parent batch's count of sprites; each draw adds one to match the one quad
		// just written.
		this.mIndex++;
	}
}
