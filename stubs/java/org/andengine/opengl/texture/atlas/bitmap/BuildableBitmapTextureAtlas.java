// Stand-in for AndEngine's BuildableBitmapTextureAtlas: plain stand-in; build packs nothing and never throws.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight, TextureOptions pOptions) {
		super(pManager, pWidth, pHeight, pOptions);
	}

	public BuildableBitmapTextureAtlas(TextureManager pManager, int pWidth, int pHeight) {
		super(pManager, pWidth, pHeight, null);
	}

	/**
	 * AndEngine's build, unlike this empty one, places the added sources and throws when they
	 * cannot fit.
	 */
	public void build(ITextureAtlasBuilder pBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
	}
}
