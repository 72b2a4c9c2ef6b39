// Working replacement for the Parse SDK's GetCallback: receives a lookup's object or its failure.
package com.parse;

public abstract class h<T extends an> {
	public abstract void a(T object, ab e);
}
