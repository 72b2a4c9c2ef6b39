/*
 * A collision listener that ignores every contact, hit and release, for objects that need a
 * listener but no reaction.
 */
package massive.sf.marsescape.entities;

import com.badlogic.gdx.physics.box2d.Contact;

public class EmptyCollisionListener implements CollisionListener {

	public EmptyCollisionListener() {
		
	}
	
	@Override
	public void onContact(Contact contact, Object collidable) {
		
	}
	
	@Override
	public void onHit(Object collidable) {
	    
	}

	@Override
	public void onRelease(Object collidable) {
	    
	}

}
