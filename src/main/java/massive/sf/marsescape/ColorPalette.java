/*
 * Two shared blue colors for AndEngine drawing, given as RGB floats from 0 to 1.
 */
package massive.sf.marsescape;

import org.andengine.util.adt.color.Color;

public interface ColorPalette {
	public static final Color BLUE_LIGHT = new Color(0f, 0.547f, 1f);
	public static final Color BLUE_DARK = new Color(0f, 0.447f, 0.8f);
}
