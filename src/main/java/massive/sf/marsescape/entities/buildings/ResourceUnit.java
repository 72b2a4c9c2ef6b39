/*
 * Building that, on its first hit, passes its resource amount to the listener as a float value and
 * shows a resource sign; the amount is 100 unless a subclass changes it.
 */
package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class ResourceUnit extends AbstractUnit { 
	protected float resourceAmount = 100;
	
	public ResourceUnit(float x, float y, float scale, TextureRegion texture, Scene scene, PhysicsWorld physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.RESOURCE);
	}

	public float getResourceAmount() {
		return resourceAmount;
	}

	@Override
	protected void onActivate(ValueListener listener) {
		// Reads through the getter at hit time, so a value set later in a subclass constructor is
		// the one sent.
		listener.setFloatValue(getResourceAmount());
	}
}
