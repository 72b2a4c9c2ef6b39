// Stand-in for AndEngine's IShape (written here as org.andengine.c.e.a_2): plain stand-in, no rendering.
package org.andengine.c.e;

public interface a_2 extends org.andengine.c.b_2 {
	boolean contains(float x, float y);

	float[] getSceneCenterCoordinates();
}
