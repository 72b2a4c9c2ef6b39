// Stand-in for AndEngine's ScaleModifier (written here as org.andengine.c.a.j): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class j extends DurationModifier {
	public j(float duration, float from, float to) {
		super(duration, from, to, from, to, null, null);
	}

	public j(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration, fromX, toX, fromY, toY, null, null);
	}

	public j(float duration, float from, float to, d.a_2 listener) {
		super(duration, from, to, from, to, listener, null);
	}

	protected void apply(b_2 item, float x, float y) {
		item.setScale(x, y);
	}
}
