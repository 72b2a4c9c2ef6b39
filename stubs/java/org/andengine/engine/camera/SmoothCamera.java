// Stand-in for AndEngine's SmoothCamera with bounds: plain stand-in, no rendering.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class SmoothCamera extends Camera {
	private final float maxVelocityX, maxVelocityY, maxZoomChange;
	private float targetX, targetY, targetZoom = 1, minX, minY, maxX, maxY;
	private boolean boundsEnabled;

	public SmoothCamera(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomChange) {
		super(x, y, width, height);
		this.maxVelocityX = maxVelocityX;
		this.maxVelocityY = maxVelocityY;
		this.maxZoomChange = maxZoomChange;
		targetX = centerX;
		targetY = centerY;
	}

	private static float approach(float value, float target, float maxStep) {
		return Math.abs(target - value) <= maxStep ? target : value + Math.signum(target - value) * maxStep;
	}

	@Override
	protected void step(float dt) {
		centerX = approach(centerX, targetX, maxVelocityX * dt);
		centerY = approach(centerY, targetY, maxVelocityY * dt);
		zoom = approach(zoom, targetZoom, maxZoomChange * dt);
		clamp();
	}

	private void clamp() {
		if (!boundsEnabled) return;
		float w = width / zoom / 2, h = height / zoom / 2;
		centerX = maxX - minX < 2 * w ? (minX + maxX) / 2 : Math.max(minX + w, Math.min(maxX - w, centerX));
		centerY = maxY - minY < 2 * h ? (minY + maxY) / 2 : Math.max(minY + h, Math.min(maxY - h, centerY));
	}

	/** Smooth: sets the target centre. */
	@Override
	public void setCenter(float x, float y) {
		targetX = x;
		targetY = y;
	}

	public void setCenterDirect(float x, float y) {
		targetX = centerX = x;
		targetY = centerY = y;
		clamp();
	}

	public void setZoomFactorDirect(float zoom) {
		targetZoom = this.zoom = zoom;
	}

	public void setZoomFactor(float zoom) {
		targetZoom = zoom;
	}

	public void setBoundsEnabled(boolean enabled) {
		boundsEnabled = enabled;
	}

	public void setBounds(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public void setHUD(HUD hud) {
		this.hud = hud;
		if (hud != null) hud.setCamera(this);
	}

	/** isEntityVisible: the entity's scene bounding box meets the visible rectangle. */
	public boolean isEntityVisible(IEntity entity) {
		float minEX = Float.MAX_VALUE, minEY = Float.MAX_VALUE, maxEX = -Float.MAX_VALUE, maxEY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			float[] p = entity.convertLocalCoordinatesToSceneCoordinates(i % 2 * entity.getWidth(), i / 2 * entity.getHeight());
			minEX = Math.min(minEX, p[0]);
			maxEX = Math.max(maxEX, p[0]);
			minEY = Math.min(minEY, p[1]);
			maxEY = Math.max(maxEY, p[1]);
		}
		float w = width / zoom / 2, h = height / zoom / 2;
		return maxEX >= centerX - w && minEX <= centerX + w && maxEY >= centerY - h && minEY <= centerY + h;
	}
}
