package massive.sf.marsescape.carconfig;

/**
 * Marks the start and finish of the part screen.
 */
public interface CarConfigListener {
	/**
	 * Called before the part screen's assets are built.
	 */
	public void onPartOpened();
	/**
	 * Called after the part screen is detached but before it is unloaded.
	 */
	public void onPartClosed();
}
