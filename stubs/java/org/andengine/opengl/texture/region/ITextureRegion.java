// Stand-in for AndEngine's ITextureRegion: plain stand-in, no GL.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	float getU();

	float getU2();

	float getV();

	float getV2();
}
