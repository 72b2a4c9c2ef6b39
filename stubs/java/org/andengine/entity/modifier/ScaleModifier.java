// Stand-in for AndEngine's ScaleModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationModifier {
	public ScaleModifier(float duration, float from, float to) {
		super(duration, from, to, from, to, null, null);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY) {
		super(duration, fromX, toX, fromY, toY, null, null);
	}

	public ScaleModifier(float duration, float from, float to, IEntityModifier.IEntityModifierListener listener) {
		super(duration, from, to, from, to, listener, null);
	}

	protected void apply(IEntity item, float x, float y) {
		item.setScale(x, y);
	}
}
