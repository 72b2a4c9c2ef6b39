package massive.sf.marsescape.entities.buildings;

import massive.sf.andengine.Scene;

public class ResourceUnit extends AbstractUnit { 
	/**
	 * Sent as the float value on activation; subclasses may overwrite it before any hit.
	 */
	protected float resourceAmount = 100;
	
	public ResourceUnit(float x, float y, float scale, org.andengine.opengl.c.c.d texture, Scene scene, org.andengine.extension.a.a.d physicsWorld, ValueListener listener) {
		super(x, y, scale, texture, scene, physicsWorld, listener, Sign.SignType.RESOURCE);
	}

	public float getResourceAmount() {
		return resourceAmount;
	}

	@Override
	protected void onActivate(ValueListener listener) {
		listener.setFloatValue(getResourceAmount());
	}
}
