// Stand-in for AndEngine's VertexBufferObjectManager (real name): plain stand-in, no GL.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager extends org.andengine.opengl.d.e {
}
