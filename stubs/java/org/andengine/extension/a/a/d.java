// Stand-in for AndEngine's PhysicsWorld (written here as org.andengine.extension.a.a.d): hands on to libGDX's Box2D World; steps in onUpdate, then runs its connectors.
package org.andengine.extension.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d implements org.andengine.b.b.d {
	static {
		Box2D.init();
	}

	private final World mWorld;
	private final List<a_2> mConnectors = new CopyOnWriteArrayList<>();

	public d(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		for (a_2 connector : mConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	public Body a(BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public Joint a(JointDef pDef) {
		return mWorld.createJoint(pDef);
	}

	public Joint createJoint(JointDef pDef) {
		return a(pDef);
	}

	public void a(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void a(ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	public void a(a_2 pConnector) {
		mConnectors.add(pConnector);
	}

	public void registerPhysicsConnector(a_2 pConnector) {
		a(pConnector);
	}

	public void b(a_2 pConnector) {
		mConnectors.remove(pConnector);
	}
}
