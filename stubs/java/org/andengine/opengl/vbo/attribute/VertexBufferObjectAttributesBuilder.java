// Stand-in for AndEngine's VertexBufferObjectAttributesBuilder: plain stand-in, no GL.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributesBuilder {
	public VertexBufferObjectAttributesBuilder(int pCount) {
	}

	/**
	 * Ignores all arguments; AndEngine records each attribute for build.
	 */
	public VertexBufferObjectAttributesBuilder add(int pIndex, String pName, int pSize, int pType, boolean pNormalized) {
		return this;
	}

	public VertexBufferObjectAttributes build() {
		return new VertexBufferObjectAttributes();
	}
}
