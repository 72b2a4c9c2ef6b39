// Stand-in for AndEngine's ITextureAtlasBuilder and its TextureAtlasBuilderException: plain stand-in.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder {
	class TextureAtlasBuilderException extends Exception {
	}
}
