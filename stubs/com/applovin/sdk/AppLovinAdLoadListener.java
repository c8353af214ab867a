// AppLovin stand-in (ad service).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

	void failedToReceiveAd(int pErrorCode);
}
