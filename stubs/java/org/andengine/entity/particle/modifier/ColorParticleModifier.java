// Stand-in for AndEngine's ColorParticleModifier: plain stand-in, no rendering.
package org.andengine.entity.particle.modifier;

import org.andengine.util.adt.color.Color;

public class ColorParticleModifier extends ParticleModifier {
	public final Color from, to;

	public ColorParticleModifier(float pFromTime, float pToTime, Color pFrom, Color pTo) {
		super(pFromTime, pToTime);
		from = pFrom;
		to = pTo;
	}
}
