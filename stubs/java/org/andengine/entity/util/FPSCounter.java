// Stand-in for AndEngine's FPSCounter: plain stand-in; frames per second of update time.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float seconds;
	private int frames;

	public void onUpdate(float dt) {
		seconds += dt;
		frames++;
	}

	public void reset() {
		seconds = 0;
		frames = 0;
	}

	public float getFPS() {
		return seconds > 0 ? frames / seconds : 0;
	}
}
