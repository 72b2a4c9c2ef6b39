// Stand-in for AndEngine's Font (written here as org.andengine.opengl.a.a_2): plain stand-in, load/unload are bookkeeping; nothing measures text.
package org.andengine.opengl.a;

import org.andengine.opengl.font.FontManager;

public class a_2 {
	private final FontManager mManager;

	a_2(FontManager pManager) {
		mManager = pManager;
	}

	public void d() {
		mManager.loaded.add(this);
	}

	public void e() {
		mManager.loaded.remove(this);
	}
}
