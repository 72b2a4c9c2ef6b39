// Stand-in for AndEngine's particle initializer base: plain stand-in, keeps its values, emits nothing.
package org.andengine.entity.particle.initializer;

public abstract class ParticleInitializer {
	public final float[] values;

	protected ParticleInitializer(float... pValues) {
		values = pValues;
	}
}
