// Stand-in for an AndEngine particle initializer, lifetime-like: plain stand-in, no rendering.
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer extends ParticleInitializer {
	public ExpireParticleInitializer(float pValue) {
		super(pValue, pValue);
	}

	public ExpireParticleInitializer(float pMin, float pMax) {
		super(pMin, pMax);
	}
}
