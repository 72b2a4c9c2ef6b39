// Stand-in for AndEngine's IEntityModifier (written here as org.andengine.c.a.d): plain stand-in.
package org.andengine.c.a;

import org.andengine.c.b_2;
import org.andengine.d.g.e;

public interface d extends e<b_2> {
	/** IEntityModifierListener: b = started, a = finished. */
	interface a_2 {
		void b(e<b_2> modifier, b_2 item);

		void a(e<b_2> modifier, b_2 item);
	}
}
