// Stand-in for AndEngine's IUpdateHandler (written here as org.andengine.b.b.d): plain stand-in.
package org.andengine.b.b;

public interface d {
	void onUpdate(float secondsElapsed);

	void reset();
}
