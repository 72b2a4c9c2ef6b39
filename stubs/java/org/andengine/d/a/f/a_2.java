// Stand-in for AndEngine's GenericPool (written here as org.andengine.d.a.f.a_2): plain stand-in.
package org.andengine.d.a.f;

import java.util.ArrayDeque;

public abstract class a_2<T> {
	private final ArrayDeque<T> items = new ArrayDeque<>();

	/** Allocates a new item. */
	protected abstract T c();

	/** Hook run when an item is recycled. */
	protected void a(T item) {
	}

	/** Hook run when an item is obtained. */
	protected void c(T item) {
	}

	public T h() {
		T item;
		synchronized (items) {
			item = items.poll();
		}
		if (item == null) item = c();
		c(item);
		return item;
	}

	public void b(T item) {
		a(item);
		synchronized (items) {
			items.push(item);
		}
	}
}
