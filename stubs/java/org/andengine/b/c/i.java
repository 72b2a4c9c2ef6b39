// Stand-in for AndEngine's WakeLockOptions (written here as org.andengine.b.c.i): plain stand-in.
package org.andengine.b.c;

public enum i {
	SCREEN_ON
}
