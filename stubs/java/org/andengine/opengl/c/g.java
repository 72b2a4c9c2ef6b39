// Stand-in for AndEngine's TextureOptions (written here as org.andengine.opengl.c.g): plain stand-in, identities only.
package org.andengine.opengl.c;

public class g {
	public static final g b = new g(), f = new g(), h = new g(), i = new g();
}
