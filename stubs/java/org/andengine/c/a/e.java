// Stand-in for AndEngine's LoopEntityModifier (written here as org.andengine.c.a.e): plain stand-in; loops forever.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class e implements d {
	private final d inner;

	public e(d inner) {
		this.inner = inner;
	}

	public float onUpdate(float dt, b_2 item) {
		float rest = dt;
		while (true) {
			float used = inner.onUpdate(rest, item);
			rest -= used;
			if (!inner.isFinished()) break;
			inner.reset();
			if (used <= 0 || rest <= 0) break;
		}
		return dt - rest;
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		inner.reset();
	}
}
