// Stand-in for AndEngine's MoveYModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationModifier {
	public MoveYModifier(float duration, float fromY, float toY) {
		super(duration, fromY, toY, 0, 0, null, null);
	}

	public MoveYModifier(float duration, float fromY, float toY, IEntityModifier.IEntityModifierListener listener) {
		super(duration, fromY, toY, 0, 0, listener, null);
	}

	public MoveYModifier(float duration, float fromY, float toY, IEaseFunction ease) {
		super(duration, fromY, toY, 0, 0, null, ease);
	}

	protected void apply(IEntity item, float y, float unused) {
		item.setY(y);
	}
}
