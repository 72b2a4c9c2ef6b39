// Stand-in for AndEngine's VelocityParticleInitializer (written here as org.andengine.c.b.b.e): plain stand-in, no rendering.
package org.andengine.c.b.b;

public class e extends org.andengine.entity.particle.initializer.ParticleInitializer {
	public e(float pMinVX, float pMaxVX, float pMinVY, float pMaxVY) {
		super(pMinVX, pMaxVX, pMinVY, pMaxVY);
	}
}
