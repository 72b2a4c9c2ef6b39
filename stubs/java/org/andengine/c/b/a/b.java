// Stand-in for AndEngine's IParticleEmitter (written here as org.andengine.c.b.a.b): plain stand-in, no rendering.
package org.andengine.c.b.a;

public interface b extends org.andengine.b.b.d {
	void a(float[] pOffset);
}
