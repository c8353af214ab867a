// AndEngine GLES1 stand-in: calls back once the seconds have passed.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mAutoReset = pAutoReset;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mTimerCallbackTriggered) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		if (mSecondsElapsed >= mTimerSeconds) {
			if (mAutoReset) {
				mSecondsElapsed -= mTimerSeconds;
			} else {
				mTimerCallbackTriggered = true;
			}
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mTimerCallbackTriggered = false;
	}
}
