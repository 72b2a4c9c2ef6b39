package massive.sf.marsescape.entities;

import android.opengl.GLES20;

import org.andengine.opengl.c.c.b;
import org.andengine.opengl.d.a.c;
import org.andengine.opengl.d.a.d;
import org.andengine.opengl.d.e;

/**
 * Position sits at attribute index 0 and texture coordinates at index 3; the shader program must
 * bind these names at the same locations.
 */
public class RegionSpriteBatch extends org.andengine.c.f.a.a_2 { public static final c ATTRIBUTES = 
	new d(2).a(0, "a_position", 2, GLES20.GL_FLOAT, false).a(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false).a();

	private final SpriteQuadBuffer buffer;

	public RegionSpriteBatch(final e pSpriteBatchShaderProgram, final org.andengine.opengl.c.b_2 pBatchableTextureManager, final int pCapacity, final org.andengine.opengl.d.a_2 pDrawType) {
		super(pBatchableTextureManager, pCapacity, new SpriteQuadBuffer(pSpriteBatchShaderProgram, pCapacity, pDrawType, true, ATTRIBUTES), org.andengine.opengl.b.d.a());
		// Kept as the concrete type so draw can call addRegion without casting on every call.
		this.buffer = (SpriteQuadBuffer) this.e;
	}

	/**
	 * Adds one quad and counts it, so each call must pair one addRegion with one increment of the
	 * drawn-sprite count.
	 */
	public void draw(final b pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight) {
		this.buffer.addRegion(pTextureRegion, pX, pY, pWidth, pHeight);
		this.f++;
	}
}
