package massive.sf.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * A button over a sprite: a press that goes down and up on the sprite is a tap.
 */
public class TouchButton {

	protected final Sprite sprite;
	private final ButtonCallbacks callbacks;
	/**
	 * Only one press is held at a time; pointer is meaningful only while pressed is true.
	 */
	private boolean pressed;
	private int pointer;

	public TouchButton(Sprite sprite, ButtonCallbacks callbacks) {
		this.sprite = sprite;
		this.callbacks = callbacks;
	}

	/**
	 * The hit test, in the coordinates of the sprite's scene.
	 */
	public boolean isTouchInside(TouchEvent event) {
		return sprite.contains(event.getX(), event.getY());
	}

	/**
	 * A down is taken only when no earlier button took it; up and move go to the button that
	 * holds their pointer.
	 */
	boolean onTouch(TouchEvent event, boolean taken) {
		if (event.isActionDown()) {
			// a press whose up never reached the group ends when its pointer goes down again
			if (pressed && pointer == event.getPointerID()) release();
			if (taken || !isTouchInside(event)) return false;
			pressed = true;
			pointer = event.getPointerID();
			return true;
		}
		// Moves and ups from other pointers are ignored, so a second finger cannot end this press.
		if (!pressed || pointer != event.getPointerID()) return false;
		if (event.isActionUp()) {
			pressed = false;
			// An up outside the sprite still ends the press but is not a tap.
			if (isTouchInside(event)) callbacks.onTap();
			callbacks.onRelease();
		}
		return true;
	}

	/**
	 * Ends a press without a tap. It does nothing when not pressed, so a second call is harmless.
	 */
	void release() {
		if (pressed) {
			pressed = false;
			callbacks.onRelease();
		}
	}
}
