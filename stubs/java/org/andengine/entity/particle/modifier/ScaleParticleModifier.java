// Stand-in for AndEngine's ScaleParticleModifier: plain stand-in, no rendering.
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier extends ParticleModifier {
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}
}
