// AndEngine GLES1 stand-in: only its size.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	private final int mWidth, mHeight;

	/**
	 * No power-of-two check here; AndEngine throws for other sizes.
	 */
	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
