// Stand-in for AndEngine's IVertexBufferObject (written here as org.andengine.opengl.d.c): plain stand-in, no GL.
package org.andengine.opengl.d;

public interface c {
	void bind(org.andengine.opengl.util.c pGLState);

	void unbind(org.andengine.opengl.util.c pGLState, org.andengine.opengl.b.g pShaderProgram);
}
