// Working replacement for the Parse SDK's GetCallback: receives a lookup's object or its failure.
package com.parse;

public interface GetCallback<T extends ParseObject> {
	void done(T object, ParseException e);
}
