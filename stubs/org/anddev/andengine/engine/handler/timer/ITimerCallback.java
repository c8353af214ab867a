// AndEngine GLES1 stand-in.
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
