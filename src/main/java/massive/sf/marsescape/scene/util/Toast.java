package massive.sf.marsescape.scene.util;

import android.app.Activity;

/**
 * Shows a short message; callable from any thread, the toast itself is made on the UI thread.
 */
public class Toast {

	public static void show(final String message, final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void show(Exception e, Activity activity) {
		// An exception without a message falls back to toString, so the toast always has text.
		show(e.getMessage() != null ? e.getMessage() : e.toString(), activity);
	}
}
