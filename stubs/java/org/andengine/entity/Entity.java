// Stand-in for AndEngine's Entity: plain stand-in, no rendering.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private final List<IEntity> children = new CopyOnWriteArrayList<>();
	private final List<IUpdateHandler> handlers = new CopyOnWriteArrayList<>();
	private final List<IEntityModifier> modifiers = new CopyOnWriteArrayList<>();
	private final Color color = new Color(1, 1, 1);
	private volatile Entity parent;
	private float x, y, w, h, rotation, rotationCenterX = 0.5f, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f, alpha = 1;
	private boolean visible = true, ignoreUpdate, culling;
	private int zIndex;

	public Entity() {
	}

	public Entity(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/** One update step: modifiers, then update handlers, then children (AndEngine's order). */
	public void onUpdate(float dt) {
		if (ignoreUpdate) return;
		for (IEntityModifier m : modifiers) {
			m.onUpdate(dt, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (IUpdateHandler handler : handlers) handler.onUpdate(dt);
		for (IEntity child : children) ((Entity) child).onUpdate(dt);
	}

	public void attachChild(IEntity child) {
		// A child that is not an Entity subclass fails this cast with a ClassCastException,
		// whereas AndEngine's attachChild accepts any IEntity.
		Entity c = (Entity) child;
		if (c.parent != null) throw new IllegalStateException("pEntity already has a parent!");
		// A Scene attached here keeps a null parent, so it can be attached again and coordinate
		// conversion stops at it; AndEngine sets the parent of every attached child.
		if (!(c instanceof Scene)) c.parent = this;
		children.add(c);
	}

	public boolean detachChild(IEntity child) {
		if (!children.remove(child)) return false;
		if (((Entity) child).parent == this) ((Entity) child).parent = null;
		return true;
	}

	public boolean detachSelf() {
		Entity p = parent;
		return p != null && p.detachChild(this);
	}

	public void detachChildren() {
		for (IEntity child : children) detachChild(child);
	}

	public boolean hasParent() {
		return parent != null;
	}

	public IEntity getParent() {
		return parent;
	}

	public void sortChildren() {
		children.sort((p, q) -> Integer.compare(((Entity) p).zIndex, ((Entity) q).zIndex));
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		handlers.add(handler);
	}

	public boolean unregisterUpdateHandler(IUpdateHandler handler) {
		return handlers.remove(handler);
	}

	public void clearUpdateHandlers() {
		handlers.clear();
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(IEntity other) {
		setPosition(other.getX(), other.getY());
	}

	public float getWidth() {
		return w;
	}

	public float getHeight() {
		return h;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getRotationCenterX() {
		return rotationCenterX;
	}

	public void setRotationCenterX(float x) {
		rotationCenterX = x;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setScaleX(float x) {
		scaleX = x;
	}

	public void setScaleY(float y) {
		scaleY = y;
	}

	public void setAnchorCenter(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorCenterX(float x) {
		anchorX = x;
	}

	public void setAnchorCenterY(float y) {
		anchorY = y;
	}

	public float getOffsetCenterX() {
		return anchorX;
	}

	public float getOffsetCenterY() {
		return anchorY;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setColor(float r, float g, float b) {
		color.set(r, g, b);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b);
		alpha = a;
	}

	public void setColor(Color c) {
		color.set(c.getRed(), c.getGreen(), c.getBlue());
	}

	public Color getColor() {
		return color;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setIgnoreUpdate(boolean ignore) {
		ignoreUpdate = ignore;
	}

	public void setCullingEnabled(boolean culling) {
		this.culling = culling;
	}

	public void setZIndex(int z) {
		zIndex = z;
	}

	/** Local frame: origin at the bottom-left corner, y up; scale and clockwise rotation about the anchor. */
	private void toParent(float[] p) {
		// Rotation and scale both pivot on the anchor, and the stored rotation centre is never
		// used; AndEngine rotates about the rotation centre instead.
		float dx = (p[0] - anchorX * getWidth()) * scaleX, dy = (p[1] - anchorY * getHeight()) * scaleY;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		p[0] = x + dx * c + dy * s;
		p[1] = y - dx * s + dy * c;
	}

	private void fromParent(float[] p) {
		float dx = p[0] - x, dy = p[1] - y;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r), s = (float) Math.sin(r);
		p[0] = (dx * c - dy * s) / scaleX + anchorX * getWidth();
		p[1] = (dx * s + dy * c) / scaleY + anchorY * getHeight();
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(float x, float y) {
		float[] p = { x, y };
		for (Entity e = this; e != null; e = e.parent) e.toParent(p);
		return p;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float[] xy) {
		List<Entity> chain = new ArrayList<>();
		for (Entity e = this; e != null; e = e.parent) chain.add(e);
		float[] p = { xy[0], xy[1] };
		for (int i = chain.size() - 1; i >= 0; i--) chain.get(i).fromParent(p);
		return p;
	}
}
