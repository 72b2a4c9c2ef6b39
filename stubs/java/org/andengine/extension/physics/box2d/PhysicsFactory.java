// Stand-in for AndEngine's PhysicsFactory (real name): plain stand-in, fixture definitions only (no natives needed).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		return org.andengine.extension.a.a.c.createFixtureDef(pDensity, pElasticity, pFriction);
	}
}
