// Stand-in for AndEngine's MoveXModifier (written here as org.andengine.c.a.g): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;

public class g extends DurationModifier {
	public g(float duration, float fromX, float toX, org.andengine.d.g.a.g ease) {
		super(duration, fromX, toX, 0, 0, null, ease);
	}

	protected void apply(b_2 item, float x, float unused) {
		item.setX(x);
	}
}
