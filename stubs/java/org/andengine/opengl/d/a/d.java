// Stand-in for AndEngine's VertexBufferObjectAttributesBuilder (written here as org.andengine.opengl.d.a.d): plain stand-in, no GL.
package org.andengine.opengl.d.a;

public class d {
	public d(int pCount) {
	}

	public d a(int pIndex, String pName, int pSize, int pType, boolean pNormalized) {
		return this;
	}

	public c a() {
		return new c();
	}
}
