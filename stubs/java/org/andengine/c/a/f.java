// Stand-in for AndEngine's MoveModifier (written here as org.andengine.c.a.f): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.d.g.a.g;

public class f extends DurationModifier {
	public f(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, toX, fromY, toY, null, null);
	}

	public f(float duration, float fromX, float fromY, float toX, float toY, g ease) {
		super(duration, fromX, toX, fromY, toY, null, ease);
	}

	protected void apply(b_2 item, float x, float y) {
		item.setPosition(x, y);
	}
}
