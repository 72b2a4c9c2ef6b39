/*
 * Pauses and resumes MainActivity through its ActivityController, first on the menu and then
 * inside a level. It checks the Music object each scene holds, and that the vehicle stays still
 * after the resume.
 */
package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Field;

import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.LevelSelectScene;
import massive.sf.marsescape.scene.MenuScene;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	/** Pause and resume the activity in the menu, then in a running level. */
	@Test
	public void pauseStopsMusicAndTheRoundResumePlaysTheSceneMusic() throws Exception {
		Game game = new Game();
		game.runUntil(MenuScene.class, 5);
		Music menuMusic = ((ResourceScene) game.activity.getLoader()).music;
		assertTrue(menuMusic.playing);
		game.controller.pause();
		assertTrue(menuMusic.paused);
		game.controller.resume();
		assertTrue(menuMusic.playing);

		game.tap(630, 342); // Start: the station map
		game.runUntil(LevelSelectScene.class, 5);
		game.tap(700, 60); // the map's Start: the level
		GameScene level = game.runUntil(GameScene.class, 10);
		Field field = GameScene.class.getDeclaredField("music");
		field.setAccessible(true);
		Music levelMusic = (Music) field.get(level);
		// The accelerate touch is never released, so in the last check the rover would move if the
		// round ran again after the resume.
		game.touch(MotionEvent.ACTION_DOWN, 600, 150); // hold accelerate
		game.run(1);
		game.controller.pause();
		assertTrue(levelMusic.paused);
		game.controller.resume();
		assertTrue(levelMusic.playing);
		assertFalse(menuMusic.playing);
		// cpy keeps the position at this moment, so the check after a second of ticks compares
		// against a fixed value.
		Vector2 at = level.getVehicle().getBody().getPosition().cpy();
		game.run(1);
		assertEquals(at, level.getVehicle().getBody().getPosition()); // the round stays paused
	}
}
