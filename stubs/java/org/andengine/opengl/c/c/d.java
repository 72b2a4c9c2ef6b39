// Stand-in for AndEngine's ITextureRegion (written here as org.andengine.opengl.c.c.d): plain stand-in, no GL.
package org.andengine.opengl.c.c;

public interface d extends b {
}
