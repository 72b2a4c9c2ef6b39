// Stand-in for AndEngine's DrawType: plain stand-in, identities only.
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}
