// Stand-in for AndEngine's Text (written here as org.andengine.c.g.b_2): plain stand-in, no rendering; no character capacity.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.b {
	private CharSequence text;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, c options, org.andengine.opengl.d.e vbom) {
		super(x, y, 0, 0);
		this.text = text;
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, int maxChars, c options, org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, options, vbom);
	}

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbom) {
		this(x, y, font, text, null, vbom);
	}

	public void a(CharSequence text) {
		this.text = text;
	}
}
