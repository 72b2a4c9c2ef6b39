package massive.sf.marsescape.entities;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The world's contact listener: hands each contact to the CollisionListener user data of both
 * bodies, a sensor contact as onHit, any other as onContact. Runs inside the step, so the
 * listeners must defer any body changes.
 */
public class CollisionHandler implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// Either fixture being a sensor makes the whole contact a hit, so both sides then get
		// onHit and never onContact.
		boolean sensor = contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor();
		if (a instanceof CollisionListener) {
			if (sensor)
				((CollisionListener) a).onHit(b);
			else
				((CollisionListener) a).onContact(contact, b);
		}
		// Both sides are told, each with the other body's user data, which may be null or not a
		// listener at all.
		if (b instanceof CollisionListener) {
			if (sensor)
				((CollisionListener) b).onHit(a);
			else
				((CollisionListener) b).onContact(contact, a);
		}
	}

	@Override
	public void endContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// There is no sensor split here, so onRelease follows both onHit and onContact.
		if (a instanceof CollisionListener)
			((CollisionListener) a).onRelease(b);
		if (b instanceof CollisionListener)
			((CollisionListener) b).onRelease(a);
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
