// Stand-in for one of AndEngine's ease functions (linear; written here as org.andengine.d.g.a.a_2): plain stand-in.
package org.andengine.d.g.a;

public class a_2 implements g {
	private static final a_2 INSTANCE = new a_2();

	public static a_2 a() {
		return INSTANCE;
	}

	public float a(float p) {
		return p;
	}
}
