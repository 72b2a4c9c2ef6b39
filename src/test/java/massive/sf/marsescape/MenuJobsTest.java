/*
 * Checks the menu, rover select and station map by driving MainActivity through Game with taps at
 * camera coordinates. Each test writes saved state to the preferences before building the Game, so
 * the activity starts from it. It then checks the preferences written back, or private scene
 * fields read through field(). The last test rebuilds the activity with Game.restart and reads the
 * saved values back.
 */
package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.List;

import massive.sf.andengine.BaseScene;
import massive.sf.marsescape.carconfig.Part;
import massive.sf.marsescape.scene.CarSelectScene;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.LevelSelectScene;
import massive.sf.marsescape.scene.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.andengine.entity.sprite.Sprite;

/** The main menu, rover select, station map and saved progress through MainActivity; positions are the sprites' camera coordinates in the scenes' code. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	/**
	 * This is the file Activity.getPreferences uses for MainActivity, so values put here are what
	 * the activity loads, and its saves land here.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}

	/**
	 * Finds only fields declared on the owner's own class, not inherited ones. A missing name
	 * fails the test, and a wrong expected type fails only where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The menu of a game started over the saved state, the guide already seen. */
	private static Game menu() {
		// False marks the quick guide as seen, so no guide dialog covers the menu; OK in the guide
		// stores the same value.
		prefs().edit().putBoolean("guidedisplayed", false).commit();
		Game game = new Game();
		game.runUntil(MenuScene.class, 5);
		game.run(0.3f);
		return game;
	}

	/** Difficulty toggle (saved), Help, End with no and yes, back toggles the question, Start and Vehicles. */
	@Test
	public void mainMenu() {
		prefs().edit().putInt("currentmap", 2).commit();
		Game game = menu();
		game.tap(247, 43);
		// The defaults, 0 here and 1 below, differ from the expected values, so each check fails
		// if the tap wrote nothing.
		assertEquals(1, prefs().getInt("difficulty", 0));
		game.tap(247, 43);
		assertEquals(0, prefs().getInt("difficulty", 1));
		game.tap(59, 427);
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		guide.dismiss();

		Object menu = game.scene();
		// End opens the quit question. "No" at (210, 200) or back closes it without finishing the
		// activity, and back on the bare menu opens it.
		game.tap(554, 88);
		game.run(0.5f);
		assertNotNull(field(menu, "quitQuestion"));
		game.tap(210, 200);
		assertNull(field(menu, "quitQuestion"));
		game.back();
		assertNotNull(field(menu, "quitQuestion"));
		game.back();
		assertNull(field(menu, "quitQuestion"));
		assertFalse(game.activity.isFinishing());

		game.tap(630, 342);
		assertEquals(2, (int) field(game.runUntil(LevelSelectScene.class, 5), "stationIndex"));
		game.back();
		game.runUntil(MenuScene.class, 5);
		game.run(0.3f);
		game.tap(255, 182);
		game.runUntil(CarSelectScene.class, 5);
		game.back();
		game.runUntil(MenuScene.class, 5);
		game.run(0.3f);
		game.tap(554, 88);
		game.run(0.5f);
		game.tap(590, 200);
		assertTrue(game.activity.isFinishing());
	}

	/** Nav info once, upgrade bought and saved, unlock, too little buys nothing, arrows, swipes, select, back. */
	@Test
	public void roverSelect() {
		// 8800 covers the 250 weapon upgrade and the 8200 unlock, leaving 8800 - 250 - 8200 = 350.
		// That is short of the 450 engine upgrade, so that buy must change nothing.
		prefs().edit().putInt("resources", 8800).commit();
		Game game = menu();
		game.tap(255, 182);
		BaseScene select = game.runUntil(CarSelectScene.class, 5);
		game.run(0.3f);
		// The nav info popup shows on the first visit only; dismissing it saves navinfodisplayed,
		// so the reopened select at the end has none.
		assertNotNull(field(select, "popup"));
		game.tap(400, 170);
		assertNull(field(select, "popup"));
		assertTrue(prefs().getBoolean("navinfodisplayed", false));

		game.tap(162, 376); // weapon: 250
		game.tap(130, 60);
		assertEquals(8550, prefs().getInt("resources", 0));
		assertEquals("false-1-1-1-1-2-1", prefs().getString("rover1state", null));

		// The tap at (745, 195) scrolls to rover 2's page, centre 1200; the swipe below moves one
		// page, 800, further to 2000.
		game.tap(745, 195);
		game.run(1);
		assertEquals(1200, select.getCamera().getCenterX(), 0);
		game.tap(400, 240); // unlock rover 2: 8200
		game.tap(130, 60);
		assertEquals(350, prefs().getInt("resources", 0));
		assertEquals("false-1-1-1-1-1-1", prefs().getString("rover2state", null));
		assertEquals(2, prefs().getInt("selectedrover", 0));
		game.tap(200, 78); // engine: 450
		game.tap(130, 60);
		// Neither the confirm nor the tap at (670, 60) may spend the 350 left.
		game.tap(670, 60);
		assertEquals(350, prefs().getInt("resources", 0));
		assertEquals("false-1-1-1-1-1-1", prefs().getString("rover2state", null));

		game.run(0.4f);
		game.swipe(600, 100, 240);
		game.run(1);
		assertEquals(2000, select.getCamera().getCenterX(), 0);
		game.swipe(100, 600, 240);
		game.run(0.4f);
		game.tap(55, 195);
		game.run(1);
		game.tap(620, 75);
		assertEquals(1, prefs().getInt("selectedrover", 0));
		game.back();
		game.runUntil(MenuScene.class, 5);
		game.tap(255, 182);
		assertNull(field(game.runUntil(CarSelectScene.class, 5), "popup"));
	}

	/** Markers from levelmap2config.txt, taps on unlocked markers only, swipes to unlocked stations, back, Start. */
	@Test
	public void stationMap() {
		// Saved level 8 sits at marker 2 of station 1, so that station's markers start at level 6
		// and marker 1 at (210, 300) is level 7.
		prefs().edit().putInt("currentmap", 1).putInt("currentlevelrelative", 2).putInt("currentlevel", 8).commit();
		Game game = menu();
		game.tap(630, 342);
		Object map = game.runUntil(LevelSelectScene.class, 5);
		List<Sprite> markers = field(map, "levelSprites");
		assertEquals(6, markers.size());
		assertEquals(210, markers.get(1).getX(), 0);
		assertEquals(300, markers.get(1).getY(), 0);

		// A right swipe opens station 0 as a new scene and a left swipe returns. The second left
		// swipe finds no open station after 1, so the same object stays.
		game.swipe(100, 600, 240);
		Object first = game.runUntil(LevelSelectScene.class, 5);
		assertEquals(0, (int) field(first, "stationIndex"));
		assertEquals(1, (int) field(first, "currentLevel")); // an earlier station selects its first level
		game.swipe(600, 100, 240);
		map = game.runUntil(LevelSelectScene.class, 5);
		assertEquals(1, (int) field(map, "stationIndex"));
		game.swipe(600, 100, 240);
		game.run(0.3f);
		assertSame(map, game.scene());
		game.back();
		game.runUntil(MenuScene.class, 5);
		game.run(0.3f);

		game.tap(630, 342);
		game.runUntil(LevelSelectScene.class, 5);
		game.tap(210, 300);
		game.run(0.4f);
		// The tap at (470, 300) leaves marker 1 selected, so the map's Start opens level 7 rather
		// than the saved 8.
		game.tap(470, 300);
		game.tap(700, 60);
		assertEquals(7, (int) field(game.runUntil(GameScene.class, 10), "levelIndex"));
	}

	/** What the menu, the rover select and a won level save is there after a restart. */
	@Test
	public void progressSurvivesARestart() throws Exception {
		// No guide flag is written, so the guide shows and its OK is clicked; the 250 upgrade
		// leaves 1000 - 250 = 750.
		prefs().edit().putInt("resources", 1000).commit();
		Game game = new Game();
		game.runUntil(MenuScene.class, 5);
		game.run(0.3f);
		ShadowDialog.getLatestDialog().findViewById(R.id.okayButton).performClick();
		game.tap(247, 43);
		game.tap(255, 182);
		game.runUntil(CarSelectScene.class, 5);
		game.run(0.3f);
		game.tap(400, 170);
		game.tap(162, 376);
		game.tap(130, 60);
		// Winning level 1 and saving puts level 2, marker 1 into the preferences before the
		// restart.
		CampaignProgress progress = (CampaignProgress) game.activity.getContext();
		progress.advanceLevel(1);
		progress.saveGame();

		game = game.restart();
		game.run(0.1f);
		progress = (CampaignProgress) game.activity.getContext();
		assertEquals(750, progress.getResources());
		assertEquals(1, progress.getDifficulty());
		assertFalse(progress.isGuideDisplayed());
		assertFalse(progress.isNavInfoPending());
		assertEquals(2, progress.getRover1().getStat(Part.WEAPON));
		assertEquals(2, progress.getCurrentLevel());
		assertEquals(1, progress.getCurrentLevelRelative());
	}
}
