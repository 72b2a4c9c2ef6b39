// Stand-in for AndEngine's BitmapTextureAtlas (written here as org.andengine.opengl.c.a.a.a_2): plain stand-in, load/unload are bookkeeping.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.texture.TextureManager;

public class a_2 implements org.andengine.opengl.c.b_2 {
	private final TextureManager mManager;
	private final int mWidth, mHeight;

	public a_2(TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.g pOptions) {
		mManager = pManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	public void f() {
		mManager.loaded.add(this);
	}

	public void g() {
		mManager.loaded.remove(this);
	}
}
