// Stand-in for AndEngine's MoveYModifier (real name): plain stand-in.
package org.andengine.entity.modifier;

public class MoveYModifier extends org.andengine.c.a.h implements IEntityModifier {
	public MoveYModifier(float duration, float fromY, float toY, org.andengine.d.g.a.g ease) {
		super(duration, fromY, toY, ease);
	}
}
