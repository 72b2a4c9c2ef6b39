// Stand-in for AndEngine's PhysicsWorld: hands on to libGDX's Box2D World; steps in onUpdate, then runs its connectors.
package org.andengine.extension.physics.box2d;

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
import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	private final World mWorld;
	private final List<PhysicsConnector> mConnectors = new CopyOnWriteArrayList<>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// The iteration counts are fixed at 8 and 8, AndEngine's defaults; AndEngine's world also
		// lets callers set them.
		mWorld.step(pSecondsElapsed, 8, 8);
		for (PhysicsConnector connector : mConnectors) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
	}

	public Body createBody(BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public Joint createJoint(JointDef pDef) {
		return mWorld.createJoint(pDef);
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void setContactListener(ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	public void registerPhysicsConnector(PhysicsConnector pConnector) {
		mConnectors.add(pConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pConnector) {
		mConnectors.remove(pConnector);
	}
}
