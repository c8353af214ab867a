// AppLovin stand-in (ad service).
package com.applovin.sdk;

public class AppLovinAdSize {

	public static final AppLovinAdSize BANNER = new AppLovinAdSize();
}
