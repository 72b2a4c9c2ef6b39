// Stand-in for AndEngine's TimerHandler (written here as org.andengine.b.b.c.b): plain stand-in; fires once.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d {
	private final float seconds;
	private final a_2 callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a_2 callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	public void onUpdate(float dt) {
		if (fired) return;
		elapsed += dt;
		if (elapsed >= seconds) {
			fired = true;
			callback.a(this);
		}
	}

	public void reset() {
		elapsed = 0;
		fired = false;
	}
}
