// Stand-in for AndEngine's HorizontalAlign: plain stand-in.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, RIGHT
}
