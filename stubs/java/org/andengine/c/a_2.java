// Stand-in for AndEngine's Entity (written here as org.andengine.c.a_2): plain stand-in, no rendering.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.b.b.d;
import org.andengine.util.adt.color.Color;

public class a_2 implements org.andengine.entity.IEntity, IEntity {
	private final List<b_2> children = new CopyOnWriteArrayList<>();
	private final List<d> handlers = new CopyOnWriteArrayList<>();
	private final List<org.andengine.c.a.d> modifiers = new CopyOnWriteArrayList<>();
	private final Color color = new Color(1, 1, 1);
	private volatile a_2 parent;
	private float x, y, w, h, rotation, rotationCenterX = 0.5f, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f, alpha = 1;
	private boolean visible = true, ignoreUpdate, culling;
	private int zIndex;

	public a_2() {
	}

	public a_2(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	/** One update step: modifiers, then update handlers, then children (AndEngine's order). */
	public void onUpdate(float dt) {
		if (ignoreUpdate) return;
		for (org.andengine.c.a.d m : modifiers) {
			m.onUpdate(dt, this);
			if (m.isFinished()) modifiers.remove(m);
		}
		for (d handler : handlers) handler.onUpdate(dt);
		for (b_2 child : children) ((a_2) child).onUpdate(dt);
	}

	public void attachChild(b_2 child) {
		a_2 c = (a_2) child;
		if (c.parent != null) throw new IllegalStateException("pEntity already has a parent!");
		if (!(c instanceof org.andengine.c.d.e)) c.parent = this;
		children.add(c);
	}

	public boolean detachChild(b_2 child) {
		if (!children.remove(child)) return false;
		if (((a_2) child).parent == this) ((a_2) child).parent = null;
		return true;
	}

	public boolean detachSelf() {
		a_2 p = parent;
		return p != null && p.detachChild(this);
	}

	public void detachChildren() {
		for (b_2 child : children) detachChild(child);
	}

	public boolean hasParent() {
		return parent != null;
	}

	public b_2 getParent() {
		return parent;
	}

	public void sortChildren() {
		children.sort((p, q) -> Integer.compare(((a_2) p).zIndex, ((a_2) q).zIndex));
	}

	public void registerUpdateHandler(d handler) {
		handlers.add(handler);
	}

	public boolean unregisterUpdateHandler(d handler) {
		return handlers.remove(handler);
	}

	public void clearUpdateHandlers() {
		handlers.clear();
	}

	public void registerEntityModifier(org.andengine.c.a.d modifier) {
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

	public void setPosition(b_2 other) {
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
		color.a(r, g, b);
	}

	public void setColor(float r, float g, float b, float a) {
		color.a(r, g, b);
		alpha = a;
	}

	public void setColor(org.andengine.d.a.c.a_2 c) {
		color.a(c.a(), c.b(), c.c());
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
		for (a_2 e = this; e != null; e = e.parent) e.toParent(p);
		return p;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float[] xy) {
		List<a_2> chain = new ArrayList<>();
		for (a_2 e = this; e != null; e = e.parent) chain.add(e);
		float[] p = { xy[0], xy[1] };
		for (int i = chain.size() - 1; i >= 0; i--) chain.get(i).fromParent(p);
		return p;
	}
}
