/*
 * Building that, on its first hit, passes a rocket count of 1 to the listener as an int value and
 * shows a rocket sign.
 */
package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class RocketUnit extends AbstractUnit { 

	protected int rocketCount = 1;
	
	public RocketUnit(float x, float y, float scale, TextureRegion texture, Scene scene, PhysicsWorld physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.ROCKET);
	}	

	@Override
	protected void onActivate(ValueListener listener) {
		listener.setIntValue(rocketCount);
	}
}
