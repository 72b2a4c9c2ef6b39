/*
 * A TouchButton with nothing added: sprite and callbacks pass straight through.
 */
package massive.sf.ui;

import org.andengine.entity.sprite.Sprite;

public class Button2 extends TouchButton {

	public Button2(Sprite sprite, ButtonCallbacks callbacks) {
		super(sprite, callbacks);
	}
}
