// Stand-in for AndEngine's IOnSceneTouchListener (written here as org.andengine.c.d.c): plain stand-in.
package org.andengine.c.d;

public interface c {
	boolean a(e scene, org.andengine.input.a.a_2 event);
}
