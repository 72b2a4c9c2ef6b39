// Stand-in for one of AndEngine's ease functions (cubic out; written here as org.andengine.d.g.a.f): plain stand-in.
package org.andengine.d.g.a;

public class f implements g {
	private static final f INSTANCE = new f();

	public static f a() {
		return INSTANCE;
	}

	public float a(float p) {
		return 1 - (1 - p) * (1 - p) * (1 - p);
	}
}
