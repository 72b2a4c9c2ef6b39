// Stand-in for AndEngine's TiledTextureRegion: plain stand-in, a region that knows its tile count.
package org.andengine.opengl.texture.region;

import android.content.Context;
import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion {
	public final int cols, rows;

	public TiledTextureRegion(ITexture pTexture, Context pContext, String pAssetPath, int pX, int pY, int pCols, int pRows) {
		super(pTexture, pContext, pAssetPath, pX, pY);
		cols = pCols;
		rows = pRows;
	}
}
