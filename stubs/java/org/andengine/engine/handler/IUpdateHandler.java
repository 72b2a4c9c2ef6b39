// Stand-in for AndEngine's IUpdateHandler: plain stand-in.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float secondsElapsed);

	void reset();
}
