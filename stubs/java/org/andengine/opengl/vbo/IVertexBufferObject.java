// Stand-in for AndEngine's IVertexBufferObject: plain stand-in, no GL.
package org.andengine.opengl.vbo;

import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;

public interface IVertexBufferObject {
	void bind(GLState pGLState);

	void unbind(GLState pGLState, ShaderProgram pShaderProgram);
}
