// Stand-in for AndEngine's TimerHandler (real name): plain stand-in; fires once.
package org.andengine.engine.handler.timer;

public class TimerHandler implements org.andengine.engine.handler.IUpdateHandler {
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
