// Stand-in for AndEngine's Color: plain stand-in.
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	/** Packed ARGB white, the font colour. */
	public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
	/**
	 * No alpha here; AndEngine's Color also keeps an alpha component.
	 */
	private float red, green, blue;

	public Color(float r, float g, float b) {
		set(r, g, b);
	}

	public Color(Color other) {
		this(other.red, other.green, other.blue);
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public void set(float r, float g, float b) {
		red = r;
		green = g;
		blue = b;
	}
}
