// Stand-in for AndEngine's FontFactory (written here as org.andengine.opengl.a.b): plain stand-in, no glyphs are rendered.
package org.andengine.opengl.a;

import android.graphics.Typeface;

import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;

public class b {
	public static a_2 a(FontManager pFontManager, TextureManager pTextureManager, int pWidth, int pHeight, Typeface pTypeface, float pSize, int pColor) {
		return new a_2(pFontManager);
	}
}
