// Stand-in for AndEngine's Scene (written here as org.andengine.c.d.e): plain stand-in, no rendering.
package org.andengine.c.d;

import org.andengine.c.d.a.IBackground;

public class e extends org.andengine.c.a_2 {
	private volatile e childScene;
	private volatile c listener;
	private volatile IBackground background;
	private boolean backgroundEnabled = true;

	@Override
	public void onUpdate(float dt) {
		IBackground bg = background;
		if (bg != null) bg.onUpdate(dt);
		super.onUpdate(dt);
		e child = childScene;
		if (child != null) child.onUpdate(dt);
	}

	/** Child scene first (non-modal), then the scene touch listener. */
	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event) {
		e child = childScene;
		if (child != null && child.onSceneTouchEvent(event)) return true;
		c l = listener;
		return l != null && l.a(this, event);
	}

	public void a(c listener) {
		this.listener = listener;
	}

	public void setOnSceneTouchListener(c listener) {
		this.listener = listener;
	}

	public void a(boolean enabled) {
		backgroundEnabled = enabled;
	}

	public void a(IBackground background) {
		this.background = background;
	}

	public void setChildScene(e scene) {
		childScene = scene;
	}

	public void clearChildScene() {
		childScene = null;
	}
}
