package massive.sf.marsescape.scene.util;

import android.app.AlertDialog;

import massive.sf.andengine.BasicAndActivity;

/**
 * The notice shown on the menu from the third scene load on; must be called on the UI thread.
 */
public class Dialogs {

	/**
	 * Must run on the UI thread. The null listener makes OK simply dismiss the dialog.
	 */
	public static void show(BasicAndActivity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Enjoying the game? Please take a moment to rate it.")
				.setPositiveButton("OK", null)
				.show();
	}
}
