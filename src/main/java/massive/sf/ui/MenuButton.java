package massive.sf.ui;

/**
 * A main menu button; the label is drawn by the menu's own images, so only the area is hit-tested.
 */
public class MenuButton extends TouchButton {

	public MenuButton(String label, ButtonCallbacks callbacks, SpriteArea area) {
		// Hit-tests against the area's sprite, so moving that sprite moves the button.
		super(area.sprite, callbacks);
	}
}
