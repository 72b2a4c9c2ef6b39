// Stand-in for AndEngine's Scene: plain stand-in, no rendering.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private volatile Scene childScene;
	private volatile IOnSceneTouchListener listener;
	private volatile IBackground background;
	private boolean backgroundEnabled = true;

	@Override
	public void onUpdate(float dt) {
		IBackground bg = background;
		if (bg != null) bg.onUpdate(dt);
		super.onUpdate(dt);
		Scene child = childScene;
		if (child != null) child.onUpdate(dt);
	}

	/** Child scene first (non-modal), then the scene touch listener. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		Scene child = childScene;
		if (child != null && child.onSceneTouchEvent(event)) return true;
		// Touch areas are not consulted; AndEngine's Scene offers registered touch areas the event
		// before this listener.
		IOnSceneTouchListener l = listener;
		return l != null && l.onSceneTouchEvent(this, event);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		this.listener = listener;
	}

	public void setBackgroundEnabled(boolean enabled) {
		backgroundEnabled = enabled;
	}

	public void setBackground(IBackground background) {
		this.background = background;
	}

	public void setChildScene(Scene scene) {
		childScene = scene;
	}

	public void clearChildScene() {
		childScene = null;
	}
}
