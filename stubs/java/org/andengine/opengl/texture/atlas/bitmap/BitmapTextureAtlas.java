// Stand-in for AndEngine's BitmapTextureAtlas: plain stand-in, load/unload are bookkeeping.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight, TextureOptions pOptions) {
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

	/**
	 * Bookkeeping only; AndEngine's load queues this atlas in the TextureManager for upload to GL.
	 */
	public void load() {
		mManager.loaded.add(this);
	}

	public void unload() {
		mManager.loaded.remove(this);
	}
}
