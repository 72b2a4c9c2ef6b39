// Working replacement for the Parse SDK's ParseException: a failed lookup.
package com.parse;

public class ParseException extends Exception {
	/**
	 * Message only; Parse's ParseException also carries an error code.
	 */
	ParseException(String message) {
		super(message);
	}
}
