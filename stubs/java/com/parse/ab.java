// Working replacement for the Parse SDK's ParseException: a failed lookup.
package com.parse;

public class ab extends Exception {
	ab(String message) {
		super(message);
	}
}
