// Stand-in for AndEngine's AlphaModifier (written here as org.andengine.c.a.a_2): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.d.g.a.g;

public class a_2 extends DurationModifier {
	public a_2(float duration, float from, float to) {
		super(duration, from, to, 0, 0, null, null);
	}

	public a_2(float duration, float from, float to, d.a_2 listener) {
		super(duration, from, to, 0, 0, listener, null);
	}

	public a_2(float duration, float from, float to, g ease) {
		super(duration, from, to, 0, 0, null, ease);
	}

	protected void apply(b_2 item, float v, float unused) {
		item.setAlpha(v);
	}
}
