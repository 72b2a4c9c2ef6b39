// Stand-in for AndEngine's TextureOptions: plain stand-in, identities only.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(), BILINEAR_PREMULTIPLYALPHA = new TextureOptions(), REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions(), DEFAULT = new TextureOptions();
}
