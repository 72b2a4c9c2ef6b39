// Stand-in for AndEngine's Shape: plain stand-in, no rendering.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class Shape extends Entity implements AreaShape {
	public Shape(float x, float y, ShaderProgram shader) {
		super(x, y, 0, 0);
	}

	public Shape(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public boolean contains(float x, float y) {
		float[] p = convertSceneCoordinatesToLocalCoordinates(new float[] { x, y });
		return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(getWidth() / 2, getHeight() / 2);
	}

	public IVertexBufferObject getVertexBufferObject() {
		return null;
	}

	protected void preDraw(GLState glState, Camera camera) {
	}

	protected void onUpdateVertices() {
	}

	/**
	 * Never culls; AndEngine's rectangular shapes such as Sprite are culled outside the camera's
	 * view.
	 */
	public boolean isCulled(Camera camera) {
		return false;
	}
}
