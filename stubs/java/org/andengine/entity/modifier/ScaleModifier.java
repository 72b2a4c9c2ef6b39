// Stand-in for AndEngine's ScaleModifier (real name): plain stand-in.
package org.andengine.entity.modifier;

public class ScaleModifier extends org.andengine.c.a.j implements IEntityModifier {
	public ScaleModifier(float duration, float from, float to) {
		super(duration, from, to);
	}

	public ScaleModifier(float duration, float from, float to, IEntityModifier.IEntityModifierListener listener) {
		super(duration, from, to, listener);
	}
}
