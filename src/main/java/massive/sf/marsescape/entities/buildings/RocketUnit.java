package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;

public class RocketUnit extends AbstractUnit { 

	/**
	 * Sent as the int value when the unit is first hit.
	 */
	protected int rocketCount = 1;
	
	public RocketUnit(float x, float y, float scale, org.andengine.opengl.c.c.d texture, Scene scene, org.andengine.extension.a.a.d physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.ROCKET);
	}	

	@Override
	protected void onActivate(ValueListener listener) {
		listener.setIntValue(rocketCount);
	}
}
