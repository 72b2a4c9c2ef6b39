// Stand-in for AndEngine's IEntityFactory: plain stand-in, no rendering.
package org.andengine.entity;

public interface IEntityFactory<T extends IEntity> {
	T create(float pX, float pY);
}
