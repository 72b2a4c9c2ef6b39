// Stand-in for AndEngine's IParticleEmitter (real name): plain stand-in, no rendering; bridges to the obfuscated name.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter extends org.andengine.c.b.a.b, org.andengine.engine.handler.IUpdateHandler {
	void getPositionOffset(float[] pOffset);

	@Override
	default void a(float[] pOffset) {
		getPositionOffset(pOffset);
	}
}
