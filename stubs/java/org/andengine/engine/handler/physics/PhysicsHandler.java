// Stand-in for AndEngine's PhysicsHandler: plain stand-in; integrates velocity, acceleration and spin into the entity.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity entity;
	private float velocityX, velocityY, accelerationX, accelerationY, angularVelocity;

	public PhysicsHandler(IEntity entity) {
		this.entity = entity;
	}

	public void setVelocity(float x, float y) {
		velocityX = x;
		velocityY = y;
	}

	public void setAcceleration(float x, float y) {
		accelerationX = x;
		accelerationY = y;
	}

	public void setAngularVelocity(float velocity) {
		angularVelocity = velocity;
	}

	public void onUpdate(float dt) {
		velocityX += accelerationX * dt;
		velocityY += accelerationY * dt;
		entity.setPosition(entity.getX() + velocityX * dt, entity.getY() + velocityY * dt);
		entity.setRotation(entity.getRotation() + angularVelocity * dt);
	}

	public void reset() {
		velocityX = velocityY = accelerationX = accelerationY = angularVelocity = 0;
	}
}
