// Stand-in for AndEngine's TouchEvent (written here as org.andengine.input.a.a_2): plain stand-in.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
	private float x, y;
	private int action, pointerId;
	private MotionEvent motionEvent;

	protected a_2(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
		this.x = x;
		this.y = y;
		this.action = action;
		this.pointerId = pointerId;
		this.motionEvent = motionEvent;
	}

	/** Moves the event to other coordinates (camera and scene conversions). */
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}

	public int d() {
		return pointerId;
	}

	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public boolean g() {
		return action == MotionEvent.ACTION_UP;
	}

	public MotionEvent i() {
		return motionEvent;
	}
}
