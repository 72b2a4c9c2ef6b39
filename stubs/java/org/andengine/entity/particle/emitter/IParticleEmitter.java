// Stand-in for AndEngine's IParticleEmitter: plain stand-in, no rendering.
package org.andengine.entity.particle.emitter;

import org.andengine.engine.handler.IUpdateHandler;

public interface IParticleEmitter extends IUpdateHandler {
	void getPositionOffset(float[] pOffset);
}
