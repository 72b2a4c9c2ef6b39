package org.andengine.extension.svg.util.texture;

import java.util.HashMap;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * The atlases of one image, one per texture option.
 */
public class TextureHolder {

	/**
	 * Keyed by the option index from SVGDoc.createTexture; getTexture returns null for an option
	 * not made yet.
	 */
	public final HashMap<Integer, BitmapTextureAtlas> mTextures = new HashMap<Integer, BitmapTextureAtlas>();

	public BitmapTextureAtlas getTexture(int textureOption) {
		return mTextures.get(textureOption);
	}
}
