// Stand-in for AndEngine's ShaderProgram (written here as org.andengine.opengl.b.g): plain stand-in, no GL.
package org.andengine.opengl.b;

public class g {
	public void b(org.andengine.opengl.util.c pGLState) {
	}
}
