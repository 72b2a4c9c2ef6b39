// Stand-in for AndEngine's IEaseFunction: plain stand-in.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps the linear progress 0..1 to the eased progress. */
	float getPercentage(float p);
}
