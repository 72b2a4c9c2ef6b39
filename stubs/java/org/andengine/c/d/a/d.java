// Stand-in for AndEngine's SpriteBackground (written here as org.andengine.c.d.a.d): plain stand-in, no rendering.
package org.andengine.c.d.a;

public class d implements IBackground {
	public d(org.andengine.c.b_2 entity) {
	}

	public void onUpdate(float secondsElapsed) {
	}

	public void reset() {
	}
}
