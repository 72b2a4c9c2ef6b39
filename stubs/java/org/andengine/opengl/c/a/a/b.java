// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (written here as org.andengine.opengl.c.a.a.b): plain stand-in, no decoding.
package org.andengine.opengl.c.a.a;

import android.content.Context;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.texture.region.TextureRegion;

public class b {
	private static volatile String sBasePath = "";

	public static void a(String pBasePath) {
		sBasePath = pBasePath;
	}

	public static d a(c pAtlas, Context pContext, String pAssetPath) {
		return new TextureRegion(pAtlas, pContext, sBasePath + pAssetPath, 0, 0);
	}

	public static d a(a_2 pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		return new TextureRegion(pAtlas, pContext, sBasePath + pAssetPath, pX, pY);
	}
}
