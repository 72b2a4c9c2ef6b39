/*
 * Acts as a particle emitter whose emission point follows an entity: each position query reads the
 * target's current coordinates and adds the stored offset.
 */
package massive.sf.marsescape.entities.burst;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;

public class AimTarget implements IParticleEmitter {

	private IEntity m_target;
	private float m_offsetX;
	private float m_offsetY;

	public AimTarget(IEntity target, float offsetX, float offsetY) {
		m_target = target;
		m_offsetX = offsetX;
		m_offsetY = offsetY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}

	@Override
	public void getPositionOffset(float[] pOffset) {
		// Read fresh on every call, so with offset (5, -10) and the target at (100, 200) the
		// result is (105, 190).
		pOffset[0] = m_target.getX() + m_offsetX;
		pOffset[1] = m_target.getY() + m_offsetY;
	}

	public void setOffsetX(float offsetX) {
		m_offsetX = offsetX;
	}
	
	public void setOffsetY(float offsetY) {
		m_offsetY = offsetY;
	}
	
	public void setTarget(IEntity target) {
		m_target =  target;
	}

}
