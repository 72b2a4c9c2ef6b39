// Stand-in for AndEngine's area shape type (name used by the svg code): plain stand-in, no rendering.
package org.andengine.c.e;

public interface AreaShape extends a_2 {
}
