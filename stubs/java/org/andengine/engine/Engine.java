// Stand-in for AndEngine's Engine: plain stand-in; updates and touch dispatch, no rendering.
package org.andengine.engine;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final Camera camera;
	private final VertexBufferObjectManager vbom = new VertexBufferObjectManager();
	private final ConcurrentLinkedQueue<Runnable> touches = new ConcurrentLinkedQueue<>();
	private final ConcurrentLinkedQueue<Runnable> runnables = new ConcurrentLinkedQueue<>();
	private volatile Scene scene;

	/**
	 * Only the camera is read from the options, whereas AndEngine's Engine also uses them, for
	 * instance to create its sound and music managers when the audio options ask for them.
	 */
	public Engine(EngineOptions options) {
		camera = options.getCamera();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vbom;
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public void runOnUpdateThread(Runnable runnable) {
		runnables.add(runnable);
	}

	/** Queues a copy of a surface touch for the next update. */
	public void onTouch(MotionEvent copy, float surfaceWidth, float surfaceHeight) {
		touches.add(() -> {
			int action = copy.getActionMasked(), index = copy.getActionIndex();
			if (action == MotionEvent.ACTION_MOVE) {
				for (int i = 0; i < copy.getPointerCount(); i++) fire(copy, i, action, surfaceWidth, surfaceHeight);
			} else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
				fire(copy, index, MotionEvent.ACTION_DOWN, surfaceWidth, surfaceHeight);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
				fire(copy, index, MotionEvent.ACTION_UP, surfaceWidth, surfaceHeight);
			} else if (action == MotionEvent.ACTION_CANCEL) {
				fire(copy, index, action, surfaceWidth, surfaceHeight);
			}
			copy.recycle();
		});
	}

	/** HUD first, then the current scene. */
	private void fire(MotionEvent motionEvent, int index, int action, float surfaceWidth, float surfaceHeight) {
		TouchEvent event = TouchEvent.obtain(0, 0, action, motionEvent.getPointerId(index), motionEvent);
		camera.convertSurfaceToSceneTouchEvent(event, motionEvent.getX(index), motionEvent.getY(index), surfaceWidth, surfaceHeight);
		HUD hud = camera.getHUD();
		Scene current = scene;
		if ((hud == null || !hud.onSceneTouchEvent(event)) && current != null) current.onSceneTouchEvent(event);
		TouchEvent.recycle(event);
	}

	/** One tick: queued touches, queued runnables (a snapshot), the camera, the scene. */
	public void onUpdate(float dt) {
		Runnable r;
		while ((r = touches.poll()) != null) r.run();
		List<Runnable> batch = new ArrayList<>();
		while ((r = runnables.poll()) != null) batch.add(r);
		for (Runnable runnable : batch) runnable.run();
		camera.onUpdate(dt);
		Scene current = scene;
		if (current != null) current.onUpdate(dt);
	}
}
