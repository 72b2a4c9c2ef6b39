// Stand-in for AndEngine's RotationModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationModifier {
	public RotationModifier(float duration, float from, float to, IEaseFunction ease) {
		super(duration, from, to, 0, 0, null, ease);
	}

	protected void apply(IEntity item, float rotation, float unused) {
		item.setRotation(rotation);
	}
}
