// Stand-in for one of AndEngine's ease functions (quadratic out; written here as org.andengine.d.g.a.e): plain stand-in.
package org.andengine.d.g.a;

public class e implements g {
	private static final e INSTANCE = new e();

	public static e a() {
		return INSTANCE;
	}

	public float a(float p) {
		return p * (2 - p);
	}
}
