package massive.sf.marsescape;

/**
 * Shared colour constants, given as red, green and blue components in the 0 to 1 range.
 */
public interface ColorPalette {
	public static final org.andengine.d.a.c.a_2 BLUE_LIGHT = new org.andengine.d.a.c.a_2(0f, 0.547f, 1f);
	public static final org.andengine.d.a.c.a_2 BLUE_DARK = new org.andengine.d.a.c.a_2(0f, 0.447f, 0.8f);
}
