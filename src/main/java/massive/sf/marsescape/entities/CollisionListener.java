package massive.sf.marsescape.entities;

import com.badlogic.gdx.physics.box2d.Contact;

/** 
 * makes colision info available to objects
 *
 */

public interface CollisionListener {

	public void onContact(Contact contact, Object collidable);
	
	public void onHit(Object collidable);

	public void onRelease(Object collidable);
}
