// Stand-in for AndEngine's TextureRegion (written here as org.andengine.opengl.c.c.b): plain stand-in, no GL.
package org.andengine.opengl.c.c;

public interface b {
	float b();

	float c();

	float d();

	float e();

	float f();

	float g();
}
