// Stand-in for AndEngine's DrawType (written here as org.andengine.opengl.d.a_2): plain stand-in, identities only.
package org.andengine.opengl.d;

public enum a_2 {
	STATIC
}
