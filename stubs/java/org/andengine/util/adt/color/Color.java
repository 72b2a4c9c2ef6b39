// Stand-in for AndEngine's Color (real name): plain stand-in.
package org.andengine.util.adt.color;

public class Color extends org.andengine.d.a.c.a_2 {
	public static final Color a = new Color(1, 1, 1);
	public static final Color b_3 = new Color(0, 0, 0);
	public static final Color c = new Color(1, 0, 0);

	public Color(float r, float g, float b) {
		super(r, g, b);
	}
}
