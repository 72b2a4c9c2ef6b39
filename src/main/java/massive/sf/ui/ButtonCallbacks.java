package massive.sf.ui;

/**
 * What a button does: onTap when a press ends on the button, onRelease whenever a press ends.
 */
public interface ButtonCallbacks {

	void onTap();

	/**
	 * On a tap this is called after onTap, so onRelease is always the last callback of a press.
	 */
	void onRelease();
}
