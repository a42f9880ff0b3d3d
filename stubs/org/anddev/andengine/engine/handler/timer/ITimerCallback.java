/* Stand-in for the AndEngine 2D engine: called when a TimerHandler's time has passed. */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	public void onTimePassed(TimerHandler pTimerHandler);
}
