// Stand-in for AndEngine's IEntity (real name): plain stand-in, no rendering.
package org.andengine.entity;

public interface IEntity extends org.andengine.c.b_2 {
}
