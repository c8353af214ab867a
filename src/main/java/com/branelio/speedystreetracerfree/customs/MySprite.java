package com.branelio.speedystreetracerfree.customs;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite the size of its region, placed at x, y.
 */
public class MySprite extends Sprite {

	/**
	 * Width and height come from the region.
	 */
	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
}
