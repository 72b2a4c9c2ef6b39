// Stand-in for AndEngine's HorizontalAlign (written here as org.andengine.d.a.a.a_2): plain stand-in.
package org.andengine.d.a.a;

public enum a_2 {
	LEFT, RIGHT
}
