// Stand-in for AndEngine's SequenceEntityModifier (written here as org.andengine.c.a.k): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class k implements d {
	private final d[] parts;
	private int current;

	public k(d... parts) {
		this.parts = parts;
	}

	public float onUpdate(float dt, b_2 item) {
		float rest = dt;
		while (current < parts.length) {
			rest -= parts[current].onUpdate(rest, item);
			if (!parts[current].isFinished()) break;
			current++;
		}
		return dt - rest;
	}

	public boolean isFinished() {
		return current >= parts.length;
	}

	public void reset() {
		current = 0;
		for (d part : parts) part.reset();
	}
}
