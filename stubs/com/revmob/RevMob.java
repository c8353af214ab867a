// RevMob stand-in (ad service): banners never get an ad and say so.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

	public static RevMob start(Activity pActivity) {
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity pActivity, final RevMobAdsListener pListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// Never an ad, unlike RevMob.
				pListener.onRevMobAdNotReceived("No ad");
			}
		});
		return new RevMobBanner(pActivity);
	}
}
