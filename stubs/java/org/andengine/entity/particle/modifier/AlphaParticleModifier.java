// Stand-in for AndEngine's AlphaParticleModifier: plain stand-in, no rendering.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier extends ParticleModifier {
	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}
}
