// AndEngine GLES1 stand-in: records the fonts handed to it.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {

	private final ArrayList<StrokeFont> mFonts = new ArrayList<StrokeFont>();

	public void loadFont(StrokeFont pFont) {
		mFonts.add(pFont);
	}

	public boolean isFontLoaded(StrokeFont pFont) {
		return mFonts.contains(pFont);
	}
}
