// Stand-in for AndEngine's TouchEvent (real name): plain stand-in. Actions use MotionEvent's values (0 down, 1 up, 2 move, 3 cancel).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent extends org.andengine.input.a.a_2 {
	private TouchEvent(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
		super(x, y, action, pointerId, motionEvent);
	}

	public static TouchEvent obtain(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
		return new TouchEvent(x, y, action, pointerId, motionEvent);
	}

	public static void recycle(TouchEvent event) {
	}
}
