package massive.sf.marsescape.entities.burst;

import org.andengine.c.b_2;

/**
 * Reports the target's current position plus a fixed offset, so the result follows the target as
 * it moves.
 */
public class AimTarget implements org.andengine.c.b.a.b {

	private b_2 m_target;
	private float m_offsetX;
	private float m_offsetY;

	public AimTarget(b_2 target, float offsetX, float offsetY) {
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
	public void a(float[] pOffset) {
		// Reads the target on every call; setTarget and the offset setters take effect on the next
		// read.
		pOffset[0] = m_target.getX() + m_offsetX;
		pOffset[1] = m_target.getY() + m_offsetY;
	}

	public void setOffsetX(float offsetX) {
		m_offsetX = offsetX;
	}
	
	public void setOffsetY(float offsetY) {
		m_offsetY = offsetY;
	}
	
	public void setTarget(b_2 target) {
		m_target =  target;
	}

}
