// Stand-in for AndEngine's LoopEntityModifier: plain stand-in; loops forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier inner;

	public LoopEntityModifier(IEntityModifier inner) {
		this.inner = inner;
	}

	public float onUpdate(float dt, IEntity item) {
		float rest = dt;
		while (true) {
			float used = inner.onUpdate(rest, item);
			rest -= used;
			if (!inner.isFinished()) break;
			inner.reset();
			if (used <= 0 || rest <= 0) break;
		}
		return dt - rest;
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		inner.reset();
	}
}
