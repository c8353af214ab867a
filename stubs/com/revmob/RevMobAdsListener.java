// RevMob stand-in (ad service).
package com.revmob;

public interface RevMobAdsListener {

	void onRevMobAdNotReceived(String pMessage);

	void onRevMobEulaIsShown();

	void onRevMobEulaWasAcceptedAndDismissed();

	void onRevMobEulaWasRejected();

	void onRevMobSessionNotStarted(String pMessage);

	void onRevMobSessionIsStarted();
}
