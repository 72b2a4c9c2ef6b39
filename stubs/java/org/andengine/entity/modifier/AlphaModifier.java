// Stand-in for AndEngine's AlphaModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends DurationModifier {
	public AlphaModifier(float duration, float from, float to) {
		super(duration, from, to, 0, 0, null, null);
	}

	public AlphaModifier(float duration, float from, float to, IEntityModifier.IEntityModifierListener listener) {
		super(duration, from, to, 0, 0, listener, null);
	}

	public AlphaModifier(float duration, float from, float to, IEaseFunction ease) {
		super(duration, from, to, 0, 0, null, ease);
	}

	protected void apply(IEntity item, float v, float unused) {
		item.setAlpha(v);
	}
}
