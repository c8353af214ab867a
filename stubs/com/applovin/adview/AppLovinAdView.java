// AppLovin stand-in (ad service): a plain view whose every load fails.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {

	/** AppLovin's code for "no ad to show". */
	private static final int NO_FILL = 204;

	private AppLovinAdLoadListener mAdLoadListener;

	public AppLovinAdView(AppLovinSdk pSdk, AppLovinAdSize pAdSize, Context pContext) {
		super(pContext);
	}

	public void setAdLoadListener(AppLovinAdLoadListener pListener) {
		mAdLoadListener = pListener;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener pListener) {
	}

	/**
	 * In this stub every load posts failedToReceiveAd(204) to the main thread, unlike AppLovin's
	 * view, which requests a real ad.
	 */
	public void loadNextAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mAdLoadListener != null) {
					mAdLoadListener.failedToReceiveAd(NO_FILL);
				}
			}
		});
	}
}
