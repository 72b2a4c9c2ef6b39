// Stand-in for AndEngine's HUD / CameraScene: plain stand-in, no rendering.
package org.andengine.engine.camera.hud;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class HUD extends Scene {
	protected Camera mCamera;

	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	/** CameraScene dispatch: scene to camera-scene coordinates, Scene dispatch, back if unhandled. */
	@Override
	public boolean onSceneTouchEvent(TouchEvent event) {
		Camera camera = mCamera;
		if (camera == null) return super.onSceneTouchEvent(event);
		float x = event.getX(), y = event.getY();
		float[] p = camera.getCameraSceneCoordinatesFromSceneCoordinates(x, y);
		event.set(p[0], p[1]);
		boolean handled = super.onSceneTouchEvent(event);
		if (!handled) event.set(x, y);
		return handled;
	}
}
