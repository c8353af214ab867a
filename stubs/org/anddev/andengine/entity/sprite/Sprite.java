// AndEngine GLES1 stand-in: a shape the size of its region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {

	private final TextureRegion mTextureRegion;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
