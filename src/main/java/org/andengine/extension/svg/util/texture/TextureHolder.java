package org.andengine.extension.svg.util.texture;

import java.util.HashMap;

import org.andengine.opengl.c.a.a.a_2;

/**
 * The atlases of one image, one per texture option.
 */
public class TextureHolder {

	public final HashMap<Integer, a_2> mTextures = new HashMap<Integer, a_2>();

	public a_2 getTexture(int textureOption) {
		return mTextures.get(textureOption);
	}
}
