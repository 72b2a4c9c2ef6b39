// Stand-in for support-v4's GestureDetectorCompat: plain stand-in handing on to android.view.GestureDetector.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureDetectorCompat {
	private final GestureDetector detector;

	public GestureDetectorCompat(Context ctx, GestureDetector.OnGestureListener listener) {
		detector = new GestureDetector(ctx, listener);
	}

	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
