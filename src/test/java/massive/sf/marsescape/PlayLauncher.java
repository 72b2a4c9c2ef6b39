package massive.sf.marsescape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity as Android does and lets the game run for -Dplay.seconds
 * (default 10), printing each scene the game switches to and each toast. Run with
 * mvn -q test -Dtest=PlayLauncher -Dplay.seconds=10
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLauncher {
	@Test
	public void play() {
		Game game = new Game();
		game.onScene = scene -> System.out.println("scene: " + (scene == null ? null : scene.getClass().getSimpleName()));
		float seconds = Float.parseFloat(System.getProperty("play.seconds", "10"));
		Toast toast = null;
		Dialog dialog = null;
		// This makes ten checks per second of looper time. The looper is not paced, so the run may
		// finish faster than real time.
		for (int i = 0; i < seconds * 10; i++) {
			// Compared by identity, so each new dialog or toast is printed once.
			if (ShadowDialog.getLatestDialog() != dialog) {
				dialog = ShadowDialog.getLatestDialog();
				System.out.println("dialog: " + shadowOf(dialog).getTitle());
			}
			if (ShadowToast.getLatestToast() != toast) {
				toast = ShadowToast.getLatestToast();
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			game.run(0.1f);
		}
	}
}
