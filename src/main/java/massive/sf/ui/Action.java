package massive.sf.ui;

/**
 * A button callback that only acts on a tap; one instance may serve several buttons.
 */
public abstract class Action implements ButtonCallbacks {

	public abstract void perform();

	@Override
	public void onTap() {
		perform();
	}

	/**
	 * Releases are ignored, so perform runs only for a press that ends on the button.
	 */
	@Override
	public void onRelease() {
	}
}
