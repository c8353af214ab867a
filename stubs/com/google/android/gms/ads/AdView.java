// AdMob stand-in (ad service): a plain view, never an ad; keeps whether it is paused.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private boolean mPaused;

	public AdView(Context pContext) {
		super(pContext);
	}

	public void setAdSize(AdSize pAdSize) {
	}

	public void setAdUnitId(String pAdUnitId) {
	}

	/**
	 * Loads nothing, unlike AdMob's.
	 */
	public void loadAd(AdRequest pAdRequest) {
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}

	public boolean isPaused() {
		return mPaused;
	}

	public void destroy() {
	}
}
