// Stand-in for AndEngine's IEntity: plain stand-in, no rendering.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Unlike AndEngine's IEntity, which extends IUpdateHandler, this one declares no onUpdate, so
 * updates reach only Entity subclasses.
 */
public interface IEntity {
	void attachChild(IEntity child);
	boolean detachChild(IEntity child);
	boolean detachSelf();
	void detachChildren();
	boolean hasParent();
	IEntity getParent();
	void sortChildren();
	void registerUpdateHandler(IUpdateHandler handler);
	boolean unregisterUpdateHandler(IUpdateHandler handler);
	void clearUpdateHandlers();
	void registerEntityModifier(IEntityModifier modifier);
	void clearEntityModifiers();
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x, float y);
	void setPosition(IEntity other);
	float getWidth();
	float getHeight();
	float getRotation();
	void setRotation(float rotation);
	float getRotationCenterX();
	void setRotationCenterX(float x);
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	void setScale(float x, float y);
	void setScaleX(float x);
	void setScaleY(float y);
	void setAnchorCenter(float x, float y);
	void setAnchorCenterX(float x);
	void setAnchorCenterY(float y);
	float getOffsetCenterX();
	float getOffsetCenterY();
	void setAlpha(float alpha);
	void setColor(float r, float g, float b);
	void setColor(float r, float g, float b, float a);
	void setColor(Color color);
	Color getColor();
	void setVisible(boolean visible);
	void setIgnoreUpdate(boolean ignore);
	void setCullingEnabled(boolean culling);
	void setZIndex(int z);
	float[] convertLocalCoordinatesToSceneCoordinates(float x, float y);
	float[] convertSceneCoordinatesToLocalCoordinates(float[] xy);
}
