// RevMob stand-in (ad service): a plain view.
package com.revmob.ads.banner;

import android.content.Context;
import android.view.View;

public class RevMobBanner extends View {

	public RevMobBanner(Context pContext) {
		super(pContext);
	}
}
