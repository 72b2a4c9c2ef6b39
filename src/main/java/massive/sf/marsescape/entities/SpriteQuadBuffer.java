/*
 * Holds the raw vertex floats for a sprite batch and appends one rectangle at a time as two
 * triangles. Each rectangle takes 24 floats, six vertices of x, y, u, v, written at the current
 * offset, which then advances by 24; the buffer is therefore sized as capacity times 24.
 */
package massive.sf.marsescape.entities;

import org.andengine.entity.sprite.batch.vbo.HighPerformanceSpriteBatchVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class SpriteQuadBuffer extends HighPerformanceSpriteBatchVertexBufferObject { public SpriteQuadBuffer(final VertexBufferObjectManager pSpriteBatchShaderProgram, final int pCapacity, final DrawType pDrawType, final boolean pAutoDispose, final VertexBufferObjectAttributes pVertexBufferAttributes) {
	// Size is in floats: capacity 100 gives 2400, room for 100 rectangles.
	super(pSpriteBatchShaderProgram, pCapacity * 24, pDrawType, pAutoDispose, pVertexBufferAttributes);
 }

	public void addRegion(final ITextureRegion pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight) {
		final float[] bufferData = this.mBufferData;
		// Writing starts at the running offset left by the previous call.
		final int sX = this.mBufferDataOffset;

		final float x1 = pX;
		final float y1 = pY;
		// Corners come from origin plus size: x 10, y 20, width 30, height 40 gives x2 40 and y2
		// 60.
		final float x2 = pX + pWidth;
		final float y2 = pY + pHeight;

		final float u1 = pTextureRegion.getU();
		final float v1 = pTextureRegion.getV();
		final float u2 = pTextureRegion.getU2();
		// The region's UV corners map onto the rectangle's corners, so the whole region is
		// stretched to the given width and height.
		final float v2 = pTextureRegion.getV2();

		// TOP LEFT
		bufferData[sX + 0 + 0] = x1;
		bufferData[sX + 0 + 1] = y1;
		bufferData[sX + 0 + 2] = u1;
		bufferData[sX + 0 + 3] = v1;

		// BOTTOM LEFT
		bufferData[sX + 4 + 0] = x1;
		bufferData[sX + 4 + 1] = y2;
		bufferData[sX + 4 + 2] = u1;
		bufferData[sX + 4 + 3] = v2;

		// TOP RIGHT
		bufferData[sX + 8 + 0] = x2;
		bufferData[sX + 8 + 1] = y1;
		bufferData[sX + 8 + 2] = u2;
		bufferData[sX + 8 + 3] = v1;

		// TOP RIGHT
		bufferData[sX + 12 + 0] = x2;
		bufferData[sX + 12 + 1] = y1;
		bufferData[sX + 12 + 2] = u2;
		bufferData[sX + 12 + 3] = v1;

		// BOTTOM LEFT
		bufferData[sX + 16 + 0] = x1;
		bufferData[sX + 16 + 1] = y2;
		bufferData[sX + 16 + 2] = u1;
		bufferData[sX + 16 + 3] = v2;

		// BOTTOM RIGHT
		bufferData[sX + 20 + 0] = x2;
		bufferData[sX + 20 + 1] = y2;
		bufferData[sX + 20 + 2] = u2;
		bufferData[sX + 20 + 3] = v2;

		// The first triangle is top left, bottom left, top right; the second repeats top right and
		// bottom left and adds bottom right, so the two share a diagonal. Advancing by 24 puts the
		// next rectangle right after this one.
		this.mBufferDataOffset += 1 * 24;
	}
}
