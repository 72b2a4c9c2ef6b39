// Stand-in for AndEngine's Text: plain stand-in, no rendering; no character capacity.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private CharSequence text;

	public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public Text(float x, float y, Font font, CharSequence text, int maxChars, TextOptions options, VertexBufferObjectManager vbom) {
		this(x, y, font, text, options, vbom);
	}

	public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
		this(x, y, font, text, null, vbom);
	}

	/**
	 * Any length is kept; AndEngine's Text throws OutOfCharactersException past its character
	 * capacity.
	 */
	public void setText(CharSequence text) {
		this.text = text;
	}
}
