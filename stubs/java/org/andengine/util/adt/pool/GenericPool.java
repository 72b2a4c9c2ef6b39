// Stand-in for AndEngine's GenericPool (real name): plain stand-in.
package org.andengine.util.adt.pool;

public abstract class GenericPool<T> extends org.andengine.d.a.f.a_2<T> {
	protected T onAllocatePoolItem() {
		return null;
	}

	@Override
	protected T c() {
		return onAllocatePoolItem();
	}

	public T obtainPoolItem() {
		return h();
	}

	public void recyclePoolItem(T item) {
		b(item);
	}
}
