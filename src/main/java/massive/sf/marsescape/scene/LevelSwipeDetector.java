/*
 * Turns a horizontal fling into a call on a SwipeListener: dragging right asks for the previous
 * item, dragging left for the next.
 */
package massive.sf.marsescape.scene;

import android.view.GestureDetector;
import android.view.MotionEvent;

import massive.sf.andengine.BasicAndActivity;

public class LevelSwipeDetector extends GestureDetector.SimpleOnGestureListener {

	private SwipeListener listener;
	private BasicAndActivity activity;

	public LevelSwipeDetector(BasicAndActivity activity, SwipeListener listener) {

		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent,
			float velocityX, float velocityY) {

		// With an 800-pixel-wide activity the threshold is 200, so a fling from x 100 to x 350
		// calls onSwipePrevious; the returned flag reports whether the fling was used.
		boolean consumed = false;
		
		// a fling counts as a swipe once it covers a quarter of the width
		if (firstEvent.getRawX() + activity.getWidth()/4 < secondEvent.getRawX()) {
			
			listener.onSwipePrevious();
			consumed = true;
		} else if (firstEvent.getRawX() - activity.getWidth()/4 > secondEvent.getRawX()) {

			listener.onSwipeNext();
			consumed = true;
		}
		
		return consumed;
	}

	public static interface SwipeListener {

		public void onSwipePrevious();
		public void onSwipeNext();
	}

}
