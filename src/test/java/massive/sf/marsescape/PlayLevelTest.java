package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import massive.sf.andengine.vehicle.Gear;
import massive.sf.marsescape.effect.type.SpriteRecycler;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.entities.EntityPool;
import massive.sf.marsescape.entities.Recyclable;
import massive.sf.marsescape.entities.rovers.Buggy;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.gameend.CreditsScene;
import massive.sf.marsescape.gameend.LevelEndScene;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.LevelSelectScene;
import massive.sf.marsescape.scene.MenuScene;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.SVGStyle;
import org.andengine.extension.svg.SVGTransform;
import org.andengine.extension.svg.node.PathNode;
import org.andengine.extension.svg.node.PolyLineNode;
import org.andengine.extension.svg.util.transform.TransformDoc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.helpers.AttributesImpl;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;

/**
 * A level played from the station map. The HUD's accelerate control is held at
 * (700, 100), the brake at (100, 100); the missile button sits at (680, 440). Fights run at real-time
 * pace (Game.play), since ships and turrets aim on the game's 40 ms Scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {

	/** A saved game at the given level (station map, marker), then the menu's Start: the station map. */
	private static Game launch(int level, int map, int marker, int rockets, String rover1) {
		// This uses the same file as MainActivity's getPreferences, so the game starts from this
		// save.
		SharedPreferences.Editor save = RuntimeEnvironment.getApplication()
				.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean("guidedisplayed", false)
				.putInt("currentlevel", level).putInt("currentmap", map).putInt("currentlevelrelative", marker)
				.putInt("missilecount", rockets);
		if (rover1 != null) save.putString("rover1state", rover1);
		save.commit();
		Game game = new Game();
		game.runUntil(MenuScene.class, 5);
		game.run(0.5f);
		game.tap(630, 342);
		game.runUntil(LevelSelectScene.class, 5);
		game.run(0.5f);
		return game;
	}

	private static boolean until(Game game, BooleanSupplier done, float seconds, boolean paced) {
		// The loop runs seconds * 10 slices of 0.1 s. Paced slices keep up with the 40 ms
		// Scheduler for fights.
		for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
			if (paced) game.play(0.1f); else game.run(0.1f);
		}
		return done.getAsBoolean();
	}

	private static void accelerate(Game game, boolean hold) {
		game.touch(hold ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 700, 100);
	}

	/** A field of o, or a static field of the class o. */
	private static Object field(Object o, String name) {
		// Fields may sit in a superclass, so the search walks up. For a Class argument, f.get
		// reads the static value.
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The level end's stats text, and whether the upgrade hint icon (at 115, 380) is shown. */
	private static String result(LevelEndScene end) {
		String text = field(field(end, "statsText"), "text").toString();
		for (Object child : (List<?>) field(end, "children")) {
			// The hint icon is recognised only by its position (115, 380).
			if (((Entity) child).getX() == 115 && ((Entity) child).getY() == 380) text += "[hint]";
		}
		return text;
	}

	private static int adsShown() {
		// This counts every "ad shown" log line so far; callers compare differences.
		return (int) ShadowLog.getLogs().stream().filter(log -> log.msg.endsWith("ad shown")).count();
	}

	/** Level 6 with the saved rover (hull 3) and a saved rocket: brake, drive, fight, missile, units, station. */
	@Test
	public void playALevel() {
		Game game = launch(6, 1, 0, 1, "false-1-1-1-3-1-1");
		game.tap(700, 60);
		GameScene level = game.runUntil(GameScene.class, 10);
		Vehicle rover = level.getVehicle();
		assertEquals(6, level.getLevelIndex());
		assertTrue(rover instanceof Buggy);
		// Hull 3 gives a maximum health of 1 + 0.6 * 0.9 = 1.54.
		assertEquals(1 + 0.6f * 0.9f, rover.getMaxHealth(), 1e-5);
		assertEquals(rover.getMaxHealth(), rover.getHealth(), 0);
		game.run(1);
		float start = rover.getSprite().getX();
		game.touch(MotionEvent.ACTION_DOWN, 100, 100);
		game.run(0.5f);
		game.touch(MotionEvent.ACTION_UP, 100, 100);
		// Braking from a standstill moves the rover back by more than 5.
		assertTrue(rover.getSprite().getX() < start - 5);

		accelerate(game, true);
		assertTrue(until(game, () -> !level.getEnemyShips().isEmpty(), 15, false));
		// The camera follows the rover to within 20.
		assertEquals(rover.getSprite().getX(), level.getCamera().getCenterX(), 20);
		accelerate(game, false);
		EnemyShip ship = level.getEnemyShips().peek();
		float full = (Float) field(ship, "health");
		// Paced, since the ship aims on the 40 ms Scheduler; the wait ends once both sides have
		// taken damage.
		assertTrue(until(game, () -> rover.getHealth() < rover.getMaxHealth() && (Float) field(ship, "health") < full, 20, true));

		game.tap(680, 440);
		// The saved rocket (missilecount 1) is spent.
		assertEquals(0, rover.getRocketCount());
		game.run(1);
		assertTrue(level.getEnemyShips().isEmpty());
		float hurt = rover.getHealth();

		accelerate(game, true);
		assertTrue(until(game, () -> level.getRoundEnder().isDone(), 30, false));
		// effects, bursts, hit flashes and signs take their one-shot timers off the level once fired
		for (Object handler : (List<?>) field(level, "handlers")) {
			assertFalse(handler instanceof TimerHandler && (Boolean) field(handler, "fired"));
		}
		LevelEndScene end = game.runUntil(LevelEndScene.class, 30);
		accelerate(game, false);
		// The station repairs a quarter of maximum health, capped at the maximum. For example,
		// hurt 1.0 becomes min(1.54, 1.385) = 1.385.
		assertEquals(Math.min(rover.getMaxHealth(), hurt + rover.getMaxHealth() / 4), rover.getHealth(), 1e-5);
		String shown = result(end);
		assertTrue(shown, shown.contains("Resources collected: 100 resources") && shown.contains("Enemys shot: 1 enemys >>> 30"));
		// From a fresh save, 100 collected + 30 for the ship + 40 bonus = 170.
		assertEquals(100 + 30 + 40, ((CampaignProgress) game.activity.getContext()).getResources());
	}

	/** Pools: a bullet taken and given back before the next update ends in the pool, not in play; a recycled effect is let go. */
	@Test
	public void poolsGiveBack() {
		EntityPool pool = new EntityPool(null, null) {
			@Override
			protected Object onAllocatePoolItem() {
				return new Recyclable() {
					public void activate() {}
					public void recycle() {}
					public void deactivate() {}
				};
			}
		};
		// The item is given back before any update, so it must never remain in the active set.
		pool.release(pool.obtain());
		pool.onUpdate(0);
		assertTrue(((Set<?>) field(pool, "active")).isEmpty());

		SpriteRecycler recycler = new SpriteRecycler(null);
		// A recycled effect leaves the static allPools set.
		recycler.recycle();
		assertFalse(((Set<?>) field(SpriteRecycler.class, "allPools")).contains(recycler));
	}

	/** The level controls on level 3, past its rocket unit: back pauses, resume, restart, exit. */
	@Test
	public void pauseMenu() {
		// Level 3 is marker 2 of map 0; its rocket unit lies ahead on the course.
		Game game = launch(3, 0, 2, 0, null);
		game.tap(700, 60);
		GameScene level = game.runUntil(GameScene.class, 10);
		Vehicle rover = level.getVehicle();
		accelerate(game, true);
		assertTrue(until(game, () -> rover.getRocketCount() == 1, 15, false));
		accelerate(game, false);
		game.run(0.1f);
		game.back();
		float x = rover.getSprite().getX();
		game.run(1);
		assertEquals(x, rover.getSprite().getX(), 0);
		// (355, 231) resumes, (355, 161) restarts and (580, 126) exits to the menu.
		game.tap(355, 231);
		game.run(0.5f);
		assertTrue(rover.getSprite().getX() > x + 5);

		game.back();
		game.run(0.2f);
		game.tap(355, 161);
		GameScene again = game.runUntil(GameScene.class, 10);
		assertNotSame(level, again);
		assertEquals(3, again.getLevelIndex());
		// A restart drops the rocket picked up earlier in the round.
		assertEquals(0, again.getVehicle().getRocketCount());

		game.back();
		game.run(0.2f);
		game.tap(580, 126);
		assertTrue(game.runUntil(MenuScene.class, 10) instanceof MenuScene);
	}

	/** From level 1 of a new save, two wins: results, pay, saved progress, an ad every ad period, hint, buttons. */
	@Test
	public void levelEnd() {
		Game game = launch(1, 0, 0, 0, null);
		CampaignProgress progress = (CampaignProgress) game.activity.getContext();
		SharedPreferences saved = game.activity.getPreferences(Context.MODE_PRIVATE);
		game.tap(700, 60);
		int[] ads = new int[3];
		String[] shown = new String[2];
		ads[0] = adsShown();
		// levelEndCount is static and may carry counts from earlier tests, so the expected ads are
		// derived from it.
		int ends = (Integer) field(LevelEndScene.class, "levelEndCount"), period = game.activity.getAdPeriod();
		for (int i = 0; i < 2; i++) {
			assertEquals(i + 1, game.runUntil(GameScene.class, 10).getLevelIndex());
			accelerate(game, true);
			LevelEndScene end = game.runUntil(LevelEndScene.class, 30);
			accelerate(game, false);
			game.run(0.5f);
			shown[i] = result(end);
			ads[i + 1] = adsShown();
			assertEquals(i + 2, saved.getInt("currentlevel", 0));
			assertEquals(progress.getResources(), saved.getInt("resources", -1));
			// After the first end, (355, 111) starts the next level; after the second, (580, 76)
			// goes to the menu.
			game.tap(i == 0 ? 355 : 580, i == 0 ? 111 : 76);
		}
		assertTrue(shown[0], shown[0].contains(">>> 40 bonus") && shown[0].contains("collected: 0 resources")
				&& !shown[0].contains("[hint]"));
		assertTrue(shown[1], shown[1].contains("collected: 600 resources") && shown[1].contains("[hint]"));
		// 40 bonus on level 1, then 600 collected + 40 bonus on level 2, gives 680.
		assertEquals(40 + 640, progress.getResources());
		// An ad shows at an end whose count before it is a multiple of the period, e.g. counts 0
		// and 1 with period 2 give 1 then 0.
		assertEquals(ends % period == 0 ? 1 : 0, ads[1] - ads[0]);
		assertEquals((ends + 1) % period == 0 ? 1 : 0, ads[2] - ads[1]);
		assertTrue(game.runUntil(MenuScene.class, 10) instanceof MenuScene);
	}

	/** Round-end rules: a replayed level pays nothing collected and keeps progress; the last marker moves to the next station. */
	@Test
	public void replayAndStationEnd() {
		Game game = launch(5, 0, 4, 0, null);
		CampaignProgress progress = (CampaignProgress) game.activity.getContext();
		// This picks the earlier marker for level 2, so the round is a replay.
		game.tap(250, 220);
		game.tap(700, 60);
		assertEquals(2, game.runUntil(GameScene.class, 10).getLevelIndex());
		accelerate(game, true);
		LevelEndScene end = game.runUntil(LevelEndScene.class, 30);
		accelerate(game, false);
		assertTrue(result(end).contains("Level already played!"));
		assertEquals(0, progress.getResources());
		assertEquals(5, progress.getCurrentLevel());

		// Advancing a level other than the current one changes nothing. Level 5 is the last marker
		// of map 0, so advancing it moves to map 1, marker 0.
		progress.advanceLevel(4);
		assertEquals(5, progress.getCurrentLevel());
		progress.advanceLevel(5);
		assertEquals(6, progress.getCurrentLevel());
		assertEquals(1, progress.getCurrentMap());
		assertEquals(0, progress.getCurrentLevelRelative());
	}

	/** Level 100 won (a saved rocket for each ship) shows the credits; their exit, slid in after 30 s, leads to the menu. */
	@Test
	public void creditsAfterTheLastLevel() {
		// Level 100 is map 16, marker 4. With three rockets there is one for each ship.
		Game game = launch(100, 16, 4, 3, null);
		game.tap(700, 60);
		GameScene level = game.runUntil(GameScene.class, 10);
		accelerate(game, true);
		// At most 600 * 0.1 s = 60 s of looper time.
		for (int i = 0; i < 600 && !(game.scene() instanceof CreditsScene); i++) {
			if (!level.getEnemyShips().isEmpty() && !level.getRoundEnder().isDone()) {
				game.tap(680, 440);
				accelerate(game, true);
				until(game, () -> level.getEnemyShips().isEmpty(), 2, false);
			}
			game.run(0.1f);
		}
		accelerate(game, false);
		assertTrue(game.scene() instanceof CreditsScene);
		// The exit slides in after 30 s; 31 s makes sure it is there.
		game.run(31);
		game.tap(500, 80);
		assertTrue(game.runUntil(MenuScene.class, 10) instanceof MenuScene);
	}

	/** On level 8 a ship3 destroys the stopped rover: the phone vibrates, the round is lost, nothing paid or saved. */
	@Test
	public void explosionVibrates() throws Exception {
		Game game = launch(8, 1, 2, 0, null);
		game.tap(700, 60);
		GameScene level = game.runUntil(GameScene.class, 10);
		Vibrator vibrator = (Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE);
		accelerate(game, true);
		assertTrue(until(game, () -> !level.getEnemyShips().isEmpty(), 15, false));
		accelerate(game, false);
		// The shadow reports the last vibration's length: nothing before the hit, 400 ms after the
		// rover is destroyed.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		assertTrue(until(game, () -> level.getRoundEnder().isDone(), 20, true));
		assertTrue(level.getVehicle().getHealth() <= 0);
		assertEquals(400, shadowOf(vibrator).getMilliseconds());
		Vehicle wreck = level.getVehicle();
		Method reached = Vehicle.class.getDeclaredMethod("stopDriving");
		reached.setAccessible(true);
		reached.invoke(wreck); // the wreck rolls into the station and stays out of gear
		assertTrue(((Gear) field(wreck, "drive")).isClutch());

		LevelEndScene end = game.runUntil(LevelEndScene.class, 10);
		assertTrue(result(end).contains("-destroyed-"));
		CampaignProgress progress = (CampaignProgress) game.activity.getContext();
		assertEquals(8, progress.getCurrentLevel());
		assertEquals(0, progress.getResources());
		// A lost round writes no resources key at all.
		assertFalse(game.activity.getPreferences(Context.MODE_PRIVATE).contains("resources"));
	}

	private static AttributesImpl attributes(String... pairs) {
		AttributesImpl atts = new AttributesImpl();
		for (int i = 0; i < pairs.length; i += 2) atts.addAttribute("", pairs[i], pairs[i], "CDATA", pairs[i + 1]);
		return atts;
	}

	/** Level file syntax the SVG format allows: whitespace, H last, one moveto, smooth curves, styles, transforms, a polyline. */
	@Test
	public void levelFileSyntax() {
		SVGDoc doc = new SVGDoc(null, null, null);
		doc.setSvgHeight(100);
		// A leading tab is allowed, and the path has two vertices.
		assertEquals(2, new SVGPath(doc, "\tM 0,0 L 10,5", 4).VericesLength());
		// H takes an absolute x, so the box reaches x = 30.
		assertEquals(30, new SVGPath(doc, "M 0,0 L 10,5 H 30", 4).getAABB().getWidth(), 0);
		assertEquals(5, new SVGPath(doc, "M 0,0 L 10,5  ", 4).getAABB().getHeight(), 0);
		// A lone moveto gives a zero-size box.
		assertEquals(0, new SVGPath(doc, "M 5,5", 4).getAABB().getWidth(), 0);
		// a smooth curve after a curve mirrors it about the joint; with none before, it starts at the pen
		for (String d : new String[] { "M 0,0 C 0,10 10,10 10,0 S 20,-10 20,0", "M 0,0 Q 5,10 10,0 T 20,0" }) {
			Vector2[] v = new SVGPath(doc, d, 4).getVertices();
			// Each curve adds 4 vertices, so v[4] is the joint and v[2], v[6] are the curve
			// midpoints. For the cubic these are (5, 7.5) and (15, -7.5), mirrored about (10, 0).
			assertEquals(d, 2 * v[4].x, v[2].x + v[6].x, 1e-3);
			assertEquals(d, 2 * v[4].y, v[2].y + v[6].y, 1e-3);
		}
		// The moveto plus 4 curve vertices gives 5.
		assertEquals(5, new SVGPath(doc, "M 0,0 S 10,10 20,0", 4).VericesLength());
		assertEquals(5, new SVGPath(doc, "M 0,0 T 20,0", 4).VericesLength());

		assertEquals("none", new SVGStyle("fill:none; stroke:none; ").get("stroke"));
		// Transforms may be comma-separated; the scale after the translate gives scaleX 2.
		assertEquals(2, new SVGTransform("translate(10,20),scale(2)", new TransformDoc()).getDoc().getScaleX(), 0);
		TransformDoc mirror = new SVGTransform("matrix(-1,0,0,1,0,0)", new TransformDoc()).getDoc();
		// A product of -1 marks the mirror in x.
		assertEquals(-1, mirror.getScaleX() * mirror.getScaleY(), 0);

		new PathNode(doc).create(attributes("d", "M 0,0 L 10,5", "andengine-hasshape", "true"), new TransformDoc());
		new PathNode(doc).create(attributes("id", "path", "d", "M 0,10 L 30,40", "andengine-drawprimitives", "true",
				"style", "fill:none;stroke:none"), new TransformDoc());
		new PolyLineNode(doc).create(attributes("id", "polyline", "points", "0,10 30,40", "andengine-drawprimitives", "true",
				"style", "fill:none;stroke:none"), new TransformDoc());
		// The path and the polyline share the same points, so their shapes must sit at the same
		// position.
		assertEquals(doc.getElement("path").getShape().getX(), doc.getElement("polyline").getShape().getX(), 0);
		assertEquals(doc.getElement("path").getShape().getY(), doc.getElement("polyline").getShape().getY(), 0);
	}
}
