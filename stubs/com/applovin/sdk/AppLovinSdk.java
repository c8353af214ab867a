// AppLovin stand-in (ad service): nothing to set up.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

	private static final AppLovinSdk INSTANCE = new AppLovinSdk();

	/**
	 * Does nothing here; AppLovin's sets the SDK up.
	 */
	public static void initializeSdk(Context pContext) {
	}

	public static AppLovinSdk getInstance(Context pContext) {
		return INSTANCE;
	}
}
