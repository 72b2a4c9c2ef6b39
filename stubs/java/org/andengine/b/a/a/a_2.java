// Stand-in for AndEngine's HUD / CameraScene (written here as org.andengine.b.a.a.a_2): plain stand-in, no rendering.
package org.andengine.b.a.a;

import org.andengine.input.touch.TouchEvent;

public class a_2 extends org.andengine.c.d.e {
	protected org.andengine.b.a.b d_4;

	public void setCamera(org.andengine.b.a.b camera) {
		d_4 = camera;
	}

	@Override
	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
		return a((TouchEvent) event);
	}

	/** CameraScene dispatch: scene to camera-scene coordinates, Scene dispatch, back if unhandled. */
	public boolean a(TouchEvent event) {
		org.andengine.b.a.b camera = d_4;
		if (camera == null) return super.onSceneTouchEvent(event);
		float x = event.b(), y = event.c();
		float[] p = camera.b(x, y);
		event.set(p[0], p[1]);
		boolean handled = super.onSceneTouchEvent(event);
		if (!handled) event.set(x, y);
		return handled;
	}
}
