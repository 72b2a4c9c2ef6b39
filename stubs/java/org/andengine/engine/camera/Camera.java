// Stand-in for AndEngine's Camera: plain stand-in, no rendering.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Camera {
	protected final float width, height;
	protected float centerX, centerY, zoom = 1;
	protected volatile IEntity chaseEntity;
	protected volatile HUD hud;

	public Camera(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		centerX = x + width / 2;
		centerY = y + height / 2;
	}

	/** Chase, then the camera's own motion, then the HUD's update. */
	public void onUpdate(float dt) {
		IEntity chase = chaseEntity;
		if (chase != null) {
			float[] c = chase.convertLocalCoordinatesToSceneCoordinates(chase.getWidth() / 2, chase.getHeight() / 2);
			setCenter(c[0], c[1]);
		}
		step(dt);
		HUD h = hud;
		if (h != null) h.onUpdate(dt);
	}

	protected void step(float dt) {
	}

	public void setCenter(float x, float y) {
		centerX = x;
		centerY = y;
	}

	public float getCenterX() {
		return centerX;
	}

	/** Scene coordinates to camera-scene coordinates (0..width, 0..height over the visible area). */
	public float[] getCameraSceneCoordinatesFromSceneCoordinates(float x, float y) {
		return new float[] { (x - centerX) * zoom + width / 2, (y - centerY) * zoom + height / 2 };
	}

	/** Surface (view) coordinates, y down, to scene coordinates; an unsized surface counts as camera pixels. */
	public void convertSurfaceToSceneTouchEvent(TouchEvent event, float x, float y, float surfaceWidth, float surfaceHeight) {
		float rx = x / (surfaceWidth > 0 ? surfaceWidth : width), ry = y / (surfaceHeight > 0 ? surfaceHeight : height);
		event.set(centerX + (rx - 0.5f) * width / zoom, centerY + (0.5f - ry) * height / zoom);
	}

	public void setChaseEntity(IEntity entity) {
		chaseEntity = entity;
	}

	public HUD getHUD() {
		return hud;
	}
}
