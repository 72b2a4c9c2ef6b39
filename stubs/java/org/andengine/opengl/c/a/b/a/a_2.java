// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (written here as org.andengine.opengl.c.a.b.a.a_2): plain stand-in; the atlas packs nothing.
package org.andengine.opengl.c.a.b.a;

public class a_2 implements b {
	public a_2(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
	}
}
