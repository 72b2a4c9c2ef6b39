package massive.sf.ui;

import org.andengine.entity.sprite.Sprite;

/**
 * The touch area of a menu button: its sprite.
 */
public class SpriteArea {

	/**
	 * Package-private; MenuButton reads it to build its TouchButton.
	 */
	final Sprite sprite;

	public SpriteArea(Sprite sprite) {
		this.sprite = sprite;
	}
}
