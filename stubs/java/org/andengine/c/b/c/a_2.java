// Stand-in for AndEngine's AlphaParticleModifier (written here as org.andengine.c.b.c.a_2): plain stand-in, no rendering.
package org.andengine.c.b.c;

public class a_2 extends org.andengine.entity.particle.modifier.ParticleModifier {
	public a_2(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}
}
