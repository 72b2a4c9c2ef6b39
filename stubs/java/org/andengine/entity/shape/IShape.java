// Stand-in for AndEngine's IShape: plain stand-in, no rendering.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IShape extends IEntity {
	boolean contains(float x, float y);

	float[] getSceneCenterCoordinates();
}
