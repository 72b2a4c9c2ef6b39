// Stand-in for the svg texture-region factory: plain stand-in, regions know their PNG size; the id is the asset path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class TextureRegionFactory {
	public static TextureRegion create(ITexture pTexture, Context pContext, String pId, int pX, int pY) {
		return new TextureRegion(pTexture, pContext, pId, pX, pY);
	}

	public static TiledTextureRegion create(ITexture pTexture, Context pContext, String pId, int pX, int pY, int pCols, int pRows) {
		return new TiledTextureRegion(pTexture, pContext, pId, pX, pY, pCols, pRows);
	}
}
