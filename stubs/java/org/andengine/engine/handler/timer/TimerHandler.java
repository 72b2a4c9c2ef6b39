// Stand-in for AndEngine's TimerHandler: plain stand-in; fires once.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean fired;

	public TimerHandler(float seconds, ITimerCallback callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	public void onUpdate(float dt) {
		if (fired) return;
		elapsed += dt;
		if (elapsed >= seconds) {
			fired = true;
			callback.onTimePassed(this);
		}
	}

	public void reset() {
		elapsed = 0;
		fired = false;
	}
}
