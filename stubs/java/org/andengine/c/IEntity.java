// Stand-in for AndEngine's IEntity (name used by the svg code): plain stand-in, no rendering.
package org.andengine.c;

public interface IEntity extends b_2 {
}
