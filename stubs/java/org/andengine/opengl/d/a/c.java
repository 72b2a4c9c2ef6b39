// Stand-in for AndEngine's VertexBufferObjectAttributes (written here as org.andengine.opengl.d.a.c): plain stand-in, no GL.
package org.andengine.opengl.d.a;

public class c {
}
