// Stand-in for AndEngine's ScaleParticleModifier (written here as org.andengine.c.b.c.h): plain stand-in, no rendering.
package org.andengine.c.b.c;

public class h extends org.andengine.entity.particle.modifier.ParticleModifier {
	public h(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}
}
