// Stand-in for AndEngine's GenericPool: plain stand-in.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> items = new ArrayDeque<>();

	/** Allocates a new item. */
	protected abstract T onAllocatePoolItem();

	/** Hook run when an item is recycled. */
	protected void onHandleRecycleItem(T item) {
	}

	/** Hook run when an item is obtained. */
	protected void onHandleObtainItem(T item) {
	}

	public T obtainPoolItem() {
		T item;
		synchronized (items) {
			item = items.poll();
		}
		if (item == null) item = onAllocatePoolItem();
		onHandleObtainItem(item);
		return item;
	}

	public void recyclePoolItem(T item) {
		onHandleRecycleItem(item);
		synchronized (items) {
			items.push(item);
		}
	}
}
