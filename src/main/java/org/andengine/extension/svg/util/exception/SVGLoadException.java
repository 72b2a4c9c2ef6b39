/*
 * Checked exception for SVG load failures, with message, message-and-cause and cause-only
 * constructors.
 */
package org.andengine.extension.svg.util.exception;

public class SVGLoadException extends Exception {
	private static final long serialVersionUID = 1L;

	public SVGLoadException(String message) {
		super(message);
	}

	public SVGLoadException(String message, Throwable cause) {
		super(message, cause);
	}

	public SVGLoadException(Throwable cause) {
		super(cause);
	}
}
