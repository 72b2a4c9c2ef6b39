/*
 * Turns an SVG transform attribute such as "translate(10,20) rotate(45)" into a TransformDoc. The
 * constructor walks the string once, from left to right. Each function is recognised by its first
 * letter, the cursor skips its name and '(', and the numbers up to ')' are read and applied to
 * mDoc in order. After all functions are applied, the finished document is handed to
 * parentTransform.transformDoc. The no-argument constructor gives an empty document.
 */
package org.andengine.extension.svg;

import org.andengine.util.math.MathUtils;
import org.andengine.extension.svg.util.transform.Rotate;
import org.andengine.extension.svg.util.transform.Scale;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.extension.svg.util.transform.Translate;

public class SVGTransform {

	/**
	 * Cursor into mTransform, advanced by the name skips in doOperation and by the value readers.
	 */
	private int transformPosition = 0;
	private String mTransform = "";
	private final TransformDoc mDoc;

	public SVGTransform() {
		mDoc = new TransformDoc();
	}

	public SVGTransform(String transform, TransformDoc parentTransform) {

		mTransform = transform;

		mDoc = new TransformDoc();
		nextOparation();
		parentTransform.transformDoc(mDoc);
	}

	private void nextOparation() {
		white: while (transformPosition < mTransform.length()) {

			char c = mTransform.charAt(transformPosition);
			switch (c) {
			case ' ':
				transformPosition++;
				continue white;
			default:
				doOperation(c);
				break white;
			}
		}
	}

	private void doOperation(char c) {

		switch (c) {
		case 'r':
			// Each jump is the length of the name plus '(': 7 for "rotate(", 6 for "scale(", 10
			// for "translate(" and 7 for "matrix(".
			transformPosition += 7;
			rotate();
			break;

		case 's':
			// "scale" has 'e' as its fifth letter, while "skewX" and "skewY" have X or Y there, so
			// skews are skipped together with their values.
			if (mTransform.charAt(transformPosition + 4) == 'e') {
				transformPosition += 6;
				scale();
			} else {
				skipWrapedValues();
			}
			break;
		case 't':
			transformPosition += 10;
			translate();

			break;
		case 'm':
			transformPosition += 7;
			matrix();
			break;
		default:
			// A separator such as a comma, tab or newline is skipped.
			transformPosition++;
			break;
		}

		// Recurses after each function or separator, so the stack depth grows with the length of
		// the attribute.
		this.nextOparation();
	}

	private void translate() {
		float[] values = getWrapedValues();
		// A single value moves along x only.
		if (values.length == 1) {
			Translate.transformDoc(mDoc, values[0], 0);
		} else {
			Translate.transformDoc(mDoc, values[0], values[1]);
		}

	}

	private void rotate() {
		float[] values = getWrapedValues();
		// A lone angle rotates about the origin; otherwise the values are the angle, then the
		// centre x and y.
		if (values.length == 1) {
			Rotate.transformDoc(mDoc, values[0], 0, 0);
		} else {
			Rotate.transformDoc(mDoc, values[0], values[1], values[2]);
		}
	}

	private void scale() {
		float[] values = getWrapedValues();
		if (values.length == 1) {
			// A single value scales both axes equally.
			Scale.transformDoc(mDoc, values[0], values[0]);
		} else {
			Scale.transformDoc(mDoc, values[0], values[1]);
		}
	}

	// decomposes the matrix into translation, scale and rotation
	private void matrix() {
		float[] values = getWrapedValues();

		// A negative determinant means a reflection, which the x scale alone carries.
		int sign = values[0] * values[3] - values[2] * values[1] < 0 ? -1 : 1;
		float scalex = ((float) (sign * Math.sqrt(values[0] * values[0] + values[2] * values[2])));
		float scaley = ((float) (Math.sqrt(values[1] * values[1] + values[3] * values[3])));
		float rotation = (-(float) Math.atan2(values[2] / scalex, values[0] / scalex));

		Translate.transformDoc(mDoc, values[4], values[5]);
		Scale.transformDoc(mDoc, scalex, scaley);
		Rotate.transformDoc(mDoc, MathUtils.radToDeg(rotation), 0, 0);
	}

	/*
	 * skip to next char after ')'
	 */

	private void skipWrapedValues() {
		white: while (transformPosition < mTransform.length()) {
			char c = mTransform.charAt(transformPosition);
			if (c == ')') {
				transformPosition++;
				break white;
			}

			transformPosition++;
		}
	}

	/*
	 * Value Managers
	 */
	private float[] getWrapedValues() {
		String withinWrapedValues = "";
		work: while (transformPosition < mTransform.length()) {
			char c = mTransform.charAt(transformPosition);
			switch (c) {
			case ')':
				transformPosition++;
				break work;
			default:
				withinWrapedValues += c;
				break;
			}

			transformPosition++;
		}

		String[] split;
		// Commas take precedence; without any comma the text is split on single spaces. For "10,
		// 20" the piece " 20" still parses, because Float.parseFloat ignores surrounding spaces.
		if (withinWrapedValues.indexOf(',') != -1) {
			split = withinWrapedValues.split(",");
		} else {
			split = withinWrapedValues.split(" ");
		}

		float[] values = new float[split.length];

		for (int i = 0; i < split.length; i++) {
			values[i] = Float.parseFloat(split[i]);
		}

		return values;
	}

	public TransformDoc getDoc() {
		return mDoc;
	}
}
