package massive.sf.marsescape.entities;

/**
 * Life cycle of pooled objects: activate when taken into use, recycle when given back to the pool,
 * deactivate to leave scene and physics world.
 */
public interface Recyclable {


	/**
	 * Region Properties should also be set here (e.g. setPosition(0,0,...);)
	 * Gets called by EntityPool.onUpdate
	 */
	void activate();

	/**
	 * Triggers Object Destroy. But object must be valid until its really recycled.
	 * So everything inside must be invalidated!
	 */
	void recycle();

	/**
	 * Removes the object from the scene and the physics world.
	 */
	void deactivate();
}
