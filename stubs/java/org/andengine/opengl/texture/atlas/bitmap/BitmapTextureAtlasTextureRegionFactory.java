// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: plain stand-in, no decoding.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static volatile String sBasePath = "";

	public static void setAssetBasePath(String pBasePath) {
		sBasePath = pBasePath;
	}

	/**
	 * Adds nothing to the atlas, unlike AndEngine, which registers the asset as a source for build
	 * to pack.
	 */
	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		return new TextureRegion(pAtlas, pContext, sBasePath + pAssetPath, 0, 0);
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		return new TextureRegion(pAtlas, pContext, sBasePath + pAssetPath, pX, pY);
	}
}
