// Stand-in for AndEngine's particle modifier base: plain stand-in, keeps its values, emits nothing.
package org.andengine.entity.particle.modifier;

public abstract class ParticleModifier {
	public final float[] values;

	protected ParticleModifier(float... pValues) {
		values = pValues;
	}
}
