package massive.sf.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * The buttons of a screen. As a child scene it gets the touches first and leaves those no button
 * takes to its parent. Buttons may be added and removed by a button's own callback.
 */
public class ButtonGroup extends Scene {

	/**
	 * Copy-on-write lets a callback add or remove buttons during a loop; that loop keeps iterating
	 * its own snapshot.
	 */
	private final List<TouchButton> buttons = new CopyOnWriteArrayList<TouchButton>();

	public ButtonGroup() {
		// With no background, the parent scene shows through.
		setBackgroundEnabled(false);
	}

	public ButtonGroup add(TouchButton button) {
		buttons.add(button);
		return this;
	}

	public void remove(TouchButton button) {
		buttons.remove(button);
	}

	/**
	 * Offers the event to the buttons in the order they were added; true when one took it.
	 */
	public boolean onTouch(TouchEvent event) {
		boolean taken = false;
		for (TouchButton button : buttons) {
			// Every button still sees the event and is told whether an earlier one took it. This
			// lets a button end its own stale press even when the down went elsewhere.
			taken |= button.onTouch(event, taken);
		}
		return taken;
	}

	/**
	 * For buttons that sit in camera coordinates (a HUD) while the event is in scene coordinates.
	 */
	public boolean onTouch(TouchEvent event, Camera camera) {
		float[] p = camera.getCameraSceneCoordinatesFromSceneCoordinates(event.getX(), event.getY());
		// Codes 0, 1 and 2 mean down, up and move; any other action becomes a move. The copy is
		// recycled below, so buttons must not keep it.
		TouchEvent copy = TouchEvent.obtain(p[0], p[1], event.isActionDown() ? 0 : event.isActionUp() ? 1 : 2, event.getPointerID(), event.getMotionEvent());
		boolean taken = onTouch(copy);
		TouchEvent.recycle(copy);
		return taken;
	}

	/**
	 * Ends every press without a tap.
	 */
	public void release(TouchEvent event) {
		for (TouchButton button : buttons) {
			button.release();
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent event) {
		return onTouch(event);
	}
}
