// Stand-in for AndEngine's SimpleBaseGameActivity: plain stand-in; a main-Looper tick at a fixed 1/60 s step, no rendering.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private Engine engine;
	private boolean gameCreated, resumed;
	private long start;
	private int ticks;

	/** Engine options (also builds the camera). */
	public abstract EngineOptions onCreateEngineOptions();

	/** Resources. */
	protected abstract void onCreateResources();

	/** Creates the first scene. */
	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = new Engine(onCreateEngineOptions());
		View view = new View(this);
		view.setOnTouchListener((v, event) -> {
			engine.onTouch(MotionEvent.obtain(event), v.getWidth(), v.getHeight());
			return true;
		});
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!gameCreated) {
			gameCreated = true;
			// Runs once, on the main looper after the first resume; AndEngine calls these after
			// its GL surface is created.
			handler.post(() -> {
				onCreateResources();
				engine.setScene(onCreateScene());
			});
		}
		resumed = true;
		start = SystemClock.uptimeMillis();
		ticks = 0;
		handler.removeCallbacks(tick);
		schedule();
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		handler.removeCallbacks(tick);
	}

	/** Tick n runs at start + round(n * 1000 / 60) ms of looper time. */
	private void schedule() {
		// Deadlines count from start, so delays don't accumulate: tick 1 is due at start+17 ms,
		// tick 3 at start+50.
		handler.postAtTime(tick, start + Math.round(++ticks * 1000 / 60.0));
	}

	private void tick() {
		if (!resumed) return;
		schedule();
		// Always 1/60 s however late the tick runs; AndEngine passes the measured elapsed time.
		engine.onUpdate(1 / 60f);
	}

	public Engine getEngine() {
		return engine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return engine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public void runOnUpdateThread(Runnable runnable) {
		engine.runOnUpdateThread(runnable);
	}
}
