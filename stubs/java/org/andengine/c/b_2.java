// Stand-in for AndEngine's IEntity (written here as org.andengine.c.b_2): plain stand-in, no rendering.
package org.andengine.c;

import org.andengine.b.b.d;

public interface b_2 {
	void attachChild(b_2 child);
	boolean detachChild(b_2 child);
	boolean detachSelf();
	void detachChildren();
	boolean hasParent();
	b_2 getParent();
	void sortChildren();
	void registerUpdateHandler(d handler);
	boolean unregisterUpdateHandler(d handler);
	void clearUpdateHandlers();
	void registerEntityModifier(org.andengine.c.a.d modifier);
	void clearEntityModifiers();
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x, float y);
	void setPosition(b_2 other);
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
	void setColor(org.andengine.d.a.c.a_2 color);
	org.andengine.util.adt.color.Color getColor();
	void setVisible(boolean visible);
	void setIgnoreUpdate(boolean ignore);
	void setCullingEnabled(boolean culling);
	void setZIndex(int z);
	float[] convertLocalCoordinatesToSceneCoordinates(float x, float y);
	float[] convertSceneCoordinatesToLocalCoordinates(float[] xy);
}
