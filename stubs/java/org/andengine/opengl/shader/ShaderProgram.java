// Stand-in for AndEngine's ShaderProgram: plain stand-in, no GL.
package org.andengine.opengl.shader;

import org.andengine.opengl.util.GLState;

public class ShaderProgram {
	public void unbind(GLState pGLState) {
	}
}
