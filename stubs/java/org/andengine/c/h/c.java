// Stand-in for AndEngine's FPSLogger (written here as org.andengine.c.h.c): plain stand-in; logs the frame rate once a second.
package org.andengine.c.h;

public class c extends b {
	private float sinceLog;

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
		sinceLog += dt;
		if (sinceLog >= 1) {
			sinceLog = 0;
			android.util.Log.d("AndEngine", "FPS: " + a());
		}
	}
}
