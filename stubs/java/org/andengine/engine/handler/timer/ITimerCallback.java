// Stand-in for AndEngine's ITimerCallback: plain stand-in.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler timerHandler);
}
