// Stand-in for AndEngine's Color (written here as org.andengine.d.a.c.a_2): plain stand-in.
package org.andengine.d.a.c;

public class a_2 {
	public static final a_2 a = new a_2(1, 1, 1);
	public static final a_2 b_3 = new a_2(0, 0, 0);
	public static final a_2 c = new a_2(1, 0, 0);
	/** Packed ARGB white, the font colour. */
	public static final int j = 0xFFFFFFFF;
	private float red, green, blue;

	public a_2(float r, float g, float b) {
		a(r, g, b);
	}

	public a_2(a_2 other) {
		this(other.red, other.green, other.blue);
	}

	public float a() {
		return red;
	}

	public float b() {
		return green;
	}

	public float c() {
		return blue;
	}

	public void a(float r, float g, float b) {
		red = r;
		green = g;
		blue = b;
	}
}
