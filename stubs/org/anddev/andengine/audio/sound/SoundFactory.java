// AndEngine GLES1 stand-in: opens the asset (a missing one throws), returns a silent Sound.
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext,
			String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
