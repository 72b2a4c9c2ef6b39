// Stand-in for AndEngine's BuildableBitmapTextureAtlas (written here as org.andengine.opengl.c.a.a.c): plain stand-in; build packs nothing and never throws.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.texture.TextureManager;

public class c extends a_2 {
	public c(TextureManager pManager, int pWidth, int pHeight, org.andengine.opengl.c.g pOptions) {
		super(pManager, pWidth, pHeight, pOptions);
	}

	public c(TextureManager pManager, int pWidth, int pHeight) {
		super(pManager, pWidth, pHeight, null);
	}

	public void a(org.andengine.opengl.c.a.b.a.b pBuilder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
	}
}
