package massive.sf.marsescape;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import massive.sf.marsescape.scene.LoadingScene;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.andengine.engine.Engine;

/**
 * Drives MainActivity as a player would: looper time, taps and swipes on the render view in
 * camera coordinates (800x480, y up, camera at its menu position), and the back key.
 */
public class Game {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	/** Called with each scene the engine switches to, if set. */
	public java.util.function.Consumer<Object> onScene;
	private Object shown;

	public Game() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** The engine's current scene. */
	public Object scene() {
		try {
			// The engine keeps its scene in a private field, so it is read by reflection.
			Field field = Engine.class.getDeclaredField("scene");
			field.setAccessible(true);
			return field.get(activity.getEngine());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the looper clock for the given seconds in 1/60 s steps, waiting for scene loads. */
	public void run(float seconds) {
		for (int i = 0; i < Math.round(seconds * 60); i++) {
			step();
		}
	}

	/** Runs until the engine shows a scene of the given class, at most the given seconds. */
	public <T> T runUntil(Class<T> type, float seconds) {
		for (int i = 0; i < Math.round(seconds * 60) && !type.isInstance(scene()); i++) {
			step();
		}
		return type.cast(scene());
	}

	private void watch() {
		Object scene = scene();
		if (scene != shown && onScene != null) onScene.accept(scene);
		shown = scene;
	}

	private void step() {
		watch();
		long wait = System.currentTimeMillis() + 10000;
		// While a loading scene shows, this waits in real time (up to 10 s), idling the looper, so
		// the frame clock does not run past the load.
		while (shown instanceof LoadingScene && System.currentTimeMillis() < wait) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
			watch();
		}
		watch();
		// 17 ms per step is about 1/60 s, so 60 steps advance 1.02 s of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
		watch();
	}

	private View surface() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** One touch action at camera coordinates (MotionEvent.ACTION_DOWN, _MOVE, _UP). */
	public void touch(int action, float x, float y) {
		View view = surface();
		// Before layout the view is 0x0; the camera size is used instead so that coordinates pass
		// through unchanged.
		float w = view.getWidth() == 0 ? 800 : view.getWidth(), h = view.getHeight() == 0 ? 480 : view.getHeight();
		long now = SystemClock.uptimeMillis();
		// Camera y points up and screen y points down. On an 800x480 view, camera (400, 120)
		// becomes screen (400, 360).
		MotionEvent event = MotionEvent.obtain(now, now, action, x / 800 * w, (1 - y / 480) * h, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at camera coordinates, then a few ticks. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(0.05f);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.1f);
	}

	/** A quick horizontal swipe from x0 to x1 at height y. */
	public void swipe(float x0, float x1, float y) {
		touch(MotionEvent.ACTION_DOWN, x0, y);
		for (int i = 1; i <= 4; i++) {
			SystemClock.sleep(10);
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y);
		}
		touch(MotionEvent.ACTION_UP, x1, y);
		run(0.1f);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.1f);
	}

	/** A new activity over the same saved preferences, as after a restart. */
	public Game restart() {
		// The old activity is torn down first; preferences persist, so the new Game loads the
		// saved state.
		controller.pause().stop().destroy();
		return new Game();
	}

	/** Runs the looper clock at real-time pace, so the game's 40 ms Scheduler tasks (aim, pursuit) keep up. */
	public void play(float seconds) {
		long start = System.nanoTime();
		for (int i = 1; i <= Math.round(seconds * 60); i++) {
			step();
			// This is the number of milliseconds until step i's slot, i * 17 ms after the start.
			// When behind, the value is zero or negative and no sleep happens.
			long ahead = (start + i * 17_000_000L - System.nanoTime()) / 1_000_000;
			if (ahead > 0) {
				try {
					Thread.sleep(ahead);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}
}
