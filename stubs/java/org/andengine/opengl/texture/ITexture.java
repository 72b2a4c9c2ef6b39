// Stand-in for AndEngine's ITexture: plain stand-in, no GL.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();
}
