// Stand-in for AndEngine's ITexture (written here as org.andengine.opengl.c.b_2): plain stand-in, no GL.
package org.andengine.opengl.c;

public interface b_2 {
	int getWidth();

	int getHeight();
}
