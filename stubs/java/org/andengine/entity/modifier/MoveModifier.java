// Stand-in for AndEngine's MoveModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationModifier {
	public MoveModifier(float duration, float fromX, float fromY, float toX, float toY) {
		super(duration, fromX, toX, fromY, toY, null, null);
	}

	public MoveModifier(float duration, float fromX, float fromY, float toX, float toY, IEaseFunction ease) {
		super(duration, fromX, toX, fromY, toY, null, ease);
	}

	protected void apply(IEntity item, float x, float y) {
		item.setPosition(x, y);
	}
}
