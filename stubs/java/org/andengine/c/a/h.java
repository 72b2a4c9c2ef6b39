// Stand-in for AndEngine's MoveYModifier (written here as org.andengine.c.a.h): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.d.g.a.g;

public class h extends DurationModifier {
	public h(float duration, float fromY, float toY) {
		super(duration, fromY, toY, 0, 0, null, null);
	}

	public h(float duration, float fromY, float toY, d.a_2 listener) {
		super(duration, fromY, toY, 0, 0, listener, null);
	}

	protected h(float duration, float fromY, float toY, g ease) {
		super(duration, fromY, toY, 0, 0, null, ease);
	}

	protected void apply(b_2 item, float y, float unused) {
		item.setY(y);
	}
}
