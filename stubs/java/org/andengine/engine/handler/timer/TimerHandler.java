// Stand-in for AndEngine's TimerHandler (real name): plain stand-in; fires once, as the obfuscated one it extends.
package org.andengine.engine.handler.timer;

public class TimerHandler extends org.andengine.b.b.c.b implements org.andengine.engine.handler.IUpdateHandler {

	public TimerHandler(float seconds, ITimerCallback callback) {
		super(seconds, timer -> callback.onTimePassed((TimerHandler) timer));
	}
}
