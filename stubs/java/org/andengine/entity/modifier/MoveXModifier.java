// Stand-in for AndEngine's MoveXModifier (real name): plain stand-in.
package org.andengine.entity.modifier;

public class MoveXModifier extends org.andengine.c.a.g implements IEntityModifier {
	public MoveXModifier(float duration, float fromX, float toX, org.andengine.d.g.a.g ease) {
		super(duration, fromX, toX, ease);
	}
}
