/*
 * Building that, on its first hit, passes a repair amount of 0.25 to the listener as its secondary
 * value and shows a repair sign.
 */
package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class RepairUnit extends AbstractUnit { 
	
	/**
	 * Read at activation time, so a subclass may change it before the hit.
	 */
	protected float repairAmount = 0.25f;
	
	public RepairUnit(float x, float y, float scale, TextureRegion texture, Scene scene, PhysicsWorld physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.REPAIR);
	}	

	@Override
	protected void onActivate(ValueListener listener) {
		listener.setSecondaryValue(repairAmount);
	}
}
