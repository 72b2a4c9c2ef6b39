// Stand-in for an AndEngine particle initializer, lifetime-like (written here as org.andengine.c.b.b.d): plain stand-in, no rendering.
package org.andengine.c.b.b;

public class d extends org.andengine.entity.particle.initializer.ParticleInitializer {
	public d(float pValue) {
		super(pValue, pValue);
	}

	public d(float pMin, float pMax) {
		super(pMin, pMax);
	}
}
