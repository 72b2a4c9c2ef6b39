/*
 * Starts MainActivity with no saved state and records each scene the engine switches to. It then
 * checks that the quick guide shown on the first run does not come back after OK and a restart.
 */
package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import massive.sf.marsescape.scene.LoadingScene;
import massive.sf.marsescape.scene.MenuScene;
import massive.sf.marsescape.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Splash, loading, menu; the quick guide on the first run, gone for good after OK. */
	@Test
	public void splashThenMenuWithTheGuideOnce() {
		Game game = new Game();
		List<Class<?>> scenes = new ArrayList<>();
		game.onScene = scene -> scenes.add(scene.getClass());
		game.runUntil(MenuScene.class, 5);
		assertEquals(List.of(SplashScene.class, LoadingScene.class, MenuScene.class), scenes);
		game.run(0.2f);

		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		guide.findViewById(R.id.okayButton).performClick();
		assertFalse(guide.isShowing());
		// OK stores false, the same value MenuJobsTest seeds to start without the guide.
		assertFalse(game.activity.getPreferences(Context.MODE_PRIVATE).getBoolean("guidedisplayed", true));

		game = game.restart();
		game.runUntil(MenuScene.class, 5);
		game.run(0.2f);
		// The latest dialog is still the first run's guide, so the restarted activity opened no
		// new dialog.
		assertSame(guide, ShadowDialog.getLatestDialog());
	}
}
