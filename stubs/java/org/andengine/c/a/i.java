// Stand-in for AndEngine's RotationModifier (written here as org.andengine.c.a.i): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.d.g.a.g;

public class i extends DurationModifier {
	public i(float duration, float from, float to, g ease) {
		super(duration, from, to, 0, 0, null, ease);
	}

	protected void apply(b_2 item, float rotation, float unused) {
		item.setRotation(rotation);
	}
}
