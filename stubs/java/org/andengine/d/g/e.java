// Stand-in for AndEngine's IModifier (written here as org.andengine.d.g.e): plain stand-in.
package org.andengine.d.g;

public interface e<T> {
	/** Advances by up to dt seconds and returns the seconds used. */
	float onUpdate(float dt, T item);

	boolean isFinished();

	void reset();
}
