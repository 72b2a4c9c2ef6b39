// Stand-in for AndEngine's TextOptions (written here as org.andengine.c.g.c): plain stand-in.
package org.andengine.c.g;

public class c {
	public final org.andengine.d.a.a.a_2 align;

	public c(org.andengine.d.a.a.a_2 align) {
		this.align = align;
	}
}
