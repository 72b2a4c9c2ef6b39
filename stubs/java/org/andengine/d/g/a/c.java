// Stand-in for one of AndEngine's ease functions (sine in-out; written here as org.andengine.d.g.a.c): plain stand-in.
package org.andengine.d.g.a;

public class c implements g {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	public float a(float p) {
		return (float) (1 - Math.cos(Math.PI * p)) / 2;
	}
}
