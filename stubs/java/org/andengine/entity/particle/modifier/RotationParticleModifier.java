// Stand-in for AndEngine's RotationParticleModifier: plain stand-in, no rendering.
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier extends ParticleModifier {
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
		super(pFromTime, pToTime, pFromRotation, pToRotation);
	}
}
