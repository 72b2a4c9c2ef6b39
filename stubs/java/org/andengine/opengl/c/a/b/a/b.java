// Stand-in for AndEngine's ITextureAtlasBuilder and its TextureAtlasBuilderException (written here as org.andengine.opengl.c.a.b.a.b): plain stand-in.
package org.andengine.opengl.c.a.b.a;

public interface b {
	class a_2 extends Exception {
	}
}
