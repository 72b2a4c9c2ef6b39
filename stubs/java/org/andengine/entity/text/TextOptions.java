// Stand-in for AndEngine's TextOptions: plain stand-in.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	public final HorizontalAlign align;

	public TextOptions(HorizontalAlign align) {
		this.align = align;
	}
}
