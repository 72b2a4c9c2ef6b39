// Stand-in for AndEngine's ScreenOrientation (written here as org.andengine.b.c.f): plain stand-in.
package org.andengine.b.c;

public enum f {
	LANDSCAPE_FIXED
}
