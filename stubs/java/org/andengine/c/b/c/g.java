// Stand-in for AndEngine's RotationParticleModifier (written here as org.andengine.c.b.c.g): plain stand-in, no rendering.
package org.andengine.c.b.c;

public class g extends org.andengine.entity.particle.modifier.ParticleModifier {
	public g(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
		super(pFromTime, pToTime, pFromRotation, pToRotation);
	}
}
