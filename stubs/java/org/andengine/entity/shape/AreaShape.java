// Stand-in for AndEngine's area shape type: plain stand-in, no rendering.
package org.andengine.entity.shape;

public interface AreaShape extends IShape {
}
