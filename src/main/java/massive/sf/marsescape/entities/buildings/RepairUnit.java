package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;

public class RepairUnit extends AbstractUnit { 
	
	/**
	 * Passed as the secondary value when the unit is first hit.
	 */
	protected float repairAmount = 0.25f;
	
	public RepairUnit(float x, float y, float scale, org.andengine.opengl.c.c.d texture, Scene scene, org.andengine.extension.a.a.d physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.REPAIR);
	}	

	@Override
	protected void onActivate(ValueListener listener) {
		listener.setSecondaryValue(repairAmount);
	}
}
