// AndEngine GLES1 stand-in: holds its string.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.StrokeFont;

public class ChangeableText extends Entity {

	private String mText;

	public ChangeableText(float pX, float pY, StrokeFont pFont, String pText, int pCharactersMaximum) {
		super(pX, pY);
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
	}
}
