package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import massive.sf.marsescape.scene.MenuScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

	/** Starts the game with the Parse replacement reading the given store, up to the menu. */
	private MainActivity startWith(String store) throws Exception {
		Path file = Files.createTempFile("parse", ".json");
		file.toFile().deleteOnExit();
		Files.writeString(file, store);
		// This points the Parse replacement at the temp file; dropStore clears it so later tests
		// do not read this store.
		System.setProperty("parse.store", file.toString());
		Game game = new Game();
		game.runUntil(MenuScene.class, 5);
		return game.activity;
	}

	@After
	public void dropStore() {
		System.clearProperty("parse.store");
	}

	/** The remote portions and ad period replace the defaults (2, 8, 2). */
	@Test
	public void remoteSettingsTakeEffect() throws Exception {
		MainActivity activity = startWith("{\"AdSettings\":{\"aUmcZuJpyX\":{\"NetworkPortion\":1},"
				+ "\"8u0p7QL0eP\":{\"NetworkPortion\":0}},\"AdFrequencies\":{\"vDCm2blhZe\":{\"AdPeriod\":3}}}");
		assertEquals(3, activity.getAdPeriod());
		// With portion B at zero, every roll must go to the network; 20 rolls make a random pass
		// unlikely.
		for (int i = 0; i < 20; i++) {
			assertTrue(activity.rollNetworkChance());
		}
	}

	/** Objects missing from the store keep their defaults: portion B 8, period 2; a zero portion A never wins. */
	@Test
	public void missingObjectsKeepTheirDefaults() throws Exception {
		MainActivity activity = startWith("{\"AdSettings\":{\"aUmcZuJpyX\":{\"NetworkPortion\":0}}}");
		assertEquals(2, activity.getAdPeriod());
		for (int i = 0; i < 20; i++) {
			// Portion A is zero and B keeps its 8, so no roll may go to the network.
			assertFalse(activity.rollNetworkChance());
		}
	}
}
