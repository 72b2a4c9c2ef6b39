// Stand-in for AndEngine's VertexBufferObjectAttributes: plain stand-in, no GL.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
