// Stand-in for AndEngine's FontFactory: plain stand-in, no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	/**
	 * Ignores everything but the font manager, unlike AndEngine.
	 */
	public static Font create(FontManager pFontManager, TextureManager pTextureManager, int pWidth, int pHeight, Typeface pTypeface, float pSize, int pColor) {
		return new Font(pFontManager);
	}
}
