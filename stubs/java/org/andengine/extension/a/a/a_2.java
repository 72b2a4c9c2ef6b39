// Stand-in for AndEngine's PhysicsConnector (written here as org.andengine.extension.a.a.a_2): moves its entity to its body, 32 px per metre.
package org.andengine.extension.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.b_2;

public class a_2 implements org.andengine.b.b.d {
	private final b_2 mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public a_2(b_2 pEntity, Body pBody) {
		this(pEntity, pBody, true, true);
	}

	public a_2(b_2 pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * 32, position.y * 32);
		}
		if (mUpdateRotation) {
			mEntity.setRotation((float) -Math.toDegrees(mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
