// Stand-in for AndEngine's IModifier: plain stand-in.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to dt seconds and returns the seconds used. */
	float onUpdate(float dt, T item);

	boolean isFinished();

	void reset();
}
