// Stand-in for AndEngine's VelocityParticleInitializer: plain stand-in, no rendering.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer extends ParticleInitializer {
	public VelocityParticleInitializer(float pMinVX, float pMaxVX, float pMinVY, float pMaxVY) {
		super(pMinVX, pMaxVX, pMinVY, pMaxVY);
	}
}
