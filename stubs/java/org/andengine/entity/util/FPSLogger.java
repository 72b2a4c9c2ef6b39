// Stand-in for AndEngine's FPSLogger: plain stand-in; logs the frame rate once a second.
package org.andengine.entity.util;

public class FPSLogger extends FPSCounter {
	private float sinceLog;

	@Override
	public void onUpdate(float dt) {
		super.onUpdate(dt);
		sinceLog += dt;
		if (sinceLog >= 1) {
			sinceLog = 0;
			android.util.Log.d("AndEngine", "FPS: " + getFPS());
		}
	}
}
