// Stand-in for AndEngine's SmoothCamera with bounds (written here as org.andengine.b.a.c): plain stand-in, no rendering.
package org.andengine.b.a;

import org.andengine.c.b_2;

public class c extends b {
	private final float maxVelocityX, maxVelocityY, maxZoomChange;
	private float targetX, targetY, targetZoom = 1, minX, minY, maxX, maxY;
	private boolean boundsEnabled;

	public c(float x, float y, float width, float height, float maxVelocityX, float maxVelocityY, float maxZoomChange) {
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

	public void a(float x, float y) {
		setCenter(x, y);
	}

	public void c(float x, float y) {
		targetX = centerX = x;
		targetY = centerY = y;
		clamp();
	}

	public void c(float zoom) {
		targetZoom = this.zoom = zoom;
	}

	public void d(float zoom) {
		targetZoom = zoom;
	}

	public void a(boolean enabled) {
		boundsEnabled = enabled;
	}

	public void a(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public void a(b_2 entity) {
		setChaseEntity(entity);
	}

	public void a(org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
		if (hud != null) hud.setCamera(this);
	}

	/** isEntityVisible: the entity's scene bounding box meets the visible rectangle. */
	public boolean b(b_2 entity) {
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
