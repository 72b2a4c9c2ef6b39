// Stand-in for AndEngine's FPSCounter (written here as org.andengine.c.h.b): plain stand-in; frames per second of update time.
package org.andengine.c.h;

public class b implements org.andengine.b.b.d {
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

	/** getFPS. */
	public float a() {
		return seconds > 0 ? frames / seconds : 0;
	}
}
