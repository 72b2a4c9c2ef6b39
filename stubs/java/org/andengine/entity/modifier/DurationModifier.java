// Stand-in for AndEngine's duration-based entity modifiers: plain stand-in; interpolates up to two values.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationModifier implements IEntityModifier {
	private final float duration, from1, to1, from2, to2;
	private final IEntityModifier.IEntityModifierListener listener;
	private final IEaseFunction ease;
	private float elapsed;
	private boolean started, finished;

	protected DurationModifier(float duration, float from1, float to1, float from2, float to2, IEntityModifier.IEntityModifierListener listener, IEaseFunction ease) {
		this.duration = duration;
		this.from1 = from1;
		this.to1 = to1;
		this.from2 = from2;
		this.to2 = to2;
		this.listener = listener;
		this.ease = ease;
	}

	protected abstract void apply(IEntity item, float v1, float v2);

	public float onUpdate(float dt, IEntity item) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(this, item);
		}
		float used = dt;
		if (dt >= duration - elapsed) {
			used = duration - elapsed;
			elapsed = duration;
			finished = true;
		} else elapsed += dt;
		float p = duration <= 0 ? 1 : elapsed / duration;
		if (ease != null) p = ease.getPercentage(p);
		apply(item, from1 + (to1 - from1) * p, from2 + (to2 - from2) * p);
		if (finished && listener != null) listener.onModifierFinished(this, item);
		return used;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		elapsed = 0;
		started = finished = false;
	}
}
