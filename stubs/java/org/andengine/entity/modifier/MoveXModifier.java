// Stand-in for AndEngine's MoveXModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationModifier {
	public MoveXModifier(float duration, float fromX, float toX, IEaseFunction ease) {
		super(duration, fromX, toX, 0, 0, null, ease);
	}

	protected void apply(IEntity item, float x, float unused) {
		item.setX(x);
	}
}
