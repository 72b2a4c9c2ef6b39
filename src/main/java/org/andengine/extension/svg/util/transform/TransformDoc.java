package org.andengine.extension.svg.util.transform;

import org.andengine.entity.IEntity;
import org.andengine.extension.svg.util.math.SVGMathUtils;

/**
 * Position (SVG units), rotation (degrees) and scale of a group or element.
 */
public class TransformDoc {

	private float mX, mY, mRotation;
	/**
	 * Scale starts at 1, so an unset doc changes nothing.
	 */
	private float mScaleX = 1, mScaleY = 1;

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	/**
	 * Applies this (the parent) to the child.
	 */
	public void transformDoc(TransformDoc child) {
		// A parent at (5,5) with scale 2 moves a child at (1,0) to (7,5). Rotations add and scales
		// multiply.
		float[] pos = SVGMathUtils.PointToObjectWorld(this, new float[] { child.mX, child.mY });
		child.setPosition(pos[0], pos[1]);
		child.mRotation += mRotation;
		child.setScale(child.mScaleX * mScaleX, child.mScaleY * mScaleY);
	}

	/**
	 * Applies this to an entity already placed in scene space (y up, so an SVG move down is a move
	 * down in the scene). Only the translation moves the entity; rotation and scale are set on it
	 * about its own centre.
	 */
	public void transformShape(IEntity shape) {
		if (shape != null) {
			// Subtracting mY turns an SVG move down into a scene move down; x is not flipped.
			shape.setPosition(shape.getX() + mX, shape.getY() - mY);
			shape.setRotation(shape.getRotation() + mRotation);
			shape.setScale(shape.getScaleX() * mScaleX, shape.getScaleY() * mScaleY);
		}
	}
}
