// Stand-in for AndEngine's TouchEvent: plain stand-in. Actions use MotionEvent's values (0 down, 1 up, 2 move, 3 cancel).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private float x, y;
	private int action, pointerId;
	private MotionEvent motionEvent;

	private TouchEvent(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
		this.x = x;
		this.y = y;
		this.action = action;
		this.pointerId = pointerId;
		this.motionEvent = motionEvent;
	}

	public static TouchEvent obtain(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
		return new TouchEvent(x, y, action, pointerId, motionEvent);
	}

	/**
	 * Does nothing here; AndEngine returns the event to a pool.
	 */
	public static void recycle(TouchEvent event) {
	}

	/** Moves the event to other coordinates (camera and scene conversions). */
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getPointerID() {
		return pointerId;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP;
	}

	public MotionEvent getMotionEvent() {
		return motionEvent;
	}
}
