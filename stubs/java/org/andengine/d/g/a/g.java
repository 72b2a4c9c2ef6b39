// Stand-in for AndEngine's IEaseFunction (written here as org.andengine.d.g.a.g): plain stand-in.
package org.andengine.d.g.a;

public interface g {
	/** Maps the linear progress 0..1 to the eased progress. */
	float a(float p);
}
