// Stand-in for AndEngine's Shape (written here as org.andengine.c.e.b): plain stand-in, no rendering.
package org.andengine.c.e;

public class b extends org.andengine.c.a_2 implements AreaShape {
	public b(float x, float y, org.andengine.opengl.b.g shader) {
		super(x, y, 0, 0);
	}

	public b(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public boolean contains(float x, float y) {
		float[] p = convertSceneCoordinatesToLocalCoordinates(new float[] { x, y });
		return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(getWidth() / 2, getHeight() / 2);
	}

	public org.andengine.opengl.d.c getVertexBufferObject() {
		return null;
	}

	protected void preDraw(org.andengine.opengl.util.c glState, org.andengine.b.a.b camera) {
	}

	protected void onUpdateVertices() {
	}

	public boolean isCulled(org.andengine.b.a.b camera) {
		return false;
	}
}
