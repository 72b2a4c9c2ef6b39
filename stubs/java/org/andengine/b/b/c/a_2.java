// Stand-in for AndEngine's ITimerCallback (written here as org.andengine.b.b.c.a_2): plain stand-in.
package org.andengine.b.b.c;

public interface a_2 {
	void a(b timerHandler);
}
