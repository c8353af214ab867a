// AndEngine GLES1 stand-in: a rectangle of an atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {

	private final BitmapTextureAtlas mTexture;
	private final int mWidth, mHeight;

	/**
	 * Drops pX and pY, which AndEngine keeps as the atlas offset.
	 */
	public TextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
