// AndEngine GLES1 stand-in: holds the typeface.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class StrokeFont {

	private final Typeface mTypeface;

	public StrokeFont(Typeface pTypeface) {
		mTypeface = pTypeface;
	}

	public Typeface getTypeface() {
		return mTypeface;
	}
}
