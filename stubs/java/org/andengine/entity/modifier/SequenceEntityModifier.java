// Stand-in for AndEngine's SequenceEntityModifier: plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] parts;
	private int current;

	public SequenceEntityModifier(IEntityModifier... parts) {
		// Empty parts finish at once here; AndEngine throws IllegalArgumentException instead.
		this.parts = parts;
	}

	public float onUpdate(float dt, IEntity item) {
		float rest = dt;
		while (current < parts.length) {
			rest -= parts[current].onUpdate(rest, item);
			if (!parts[current].isFinished()) break;
			current++;
		}
		return dt - rest;
	}

	public boolean isFinished() {
		return current >= parts.length;
	}

	public void reset() {
		current = 0;
		for (IEntityModifier part : parts) part.reset();
	}
}
