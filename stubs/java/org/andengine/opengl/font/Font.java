// Stand-in for AndEngine's Font: plain stand-in, load/unload are bookkeeping; nothing measures text.
package org.andengine.opengl.font;

import org.andengine.opengl.font.FontManager;

public class Font {
	private final FontManager mManager;

	Font(FontManager pManager) {
		mManager = pManager;
	}

	public void load() {
		mManager.loaded.add(this);
	}

	public void unload() {
		mManager.loaded.remove(this);
	}
}
