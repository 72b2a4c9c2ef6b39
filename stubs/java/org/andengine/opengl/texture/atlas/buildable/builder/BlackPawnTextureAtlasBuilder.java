// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: plain stand-in; the atlas packs nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
	}
}
