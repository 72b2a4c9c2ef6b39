// Stand-in for AndEngine's PhysicsConnector (real name used by the svg code): plain stand-in, see org.andengine.extension.a.a.a_2.
package org.andengine.extension.a.a;

public class PhysicsConnector extends a_2 {
	public PhysicsConnector(org.andengine.c.b_2 pEntity, com.badlogic.gdx.physics.box2d.Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		super(pEntity, pBody, pUpdatePosition, pUpdateRotation);
	}
}
