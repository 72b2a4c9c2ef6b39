// Stand-in for AndEngine's ColorParticleModifier (written here as org.andengine.c.b.c.e): plain stand-in, no rendering.
package org.andengine.c.b.c;

import org.andengine.d.a.c.a_2;

public class e extends org.andengine.entity.particle.modifier.ParticleModifier {
	public final a_2 from, to;

	public e(float pFromTime, float pToTime, a_2 pFrom, a_2 pTo) {
		super(pFromTime, pToTime);
		from = pFrom;
		to = pTo;
	}
}
