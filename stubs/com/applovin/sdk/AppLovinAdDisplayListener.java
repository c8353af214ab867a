// AppLovin stand-in (ad service); never called.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
}
