// AndEngine GLES1 stand-in.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {

	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) {
		mSprite = pSprite;
	}

	public Sprite getSprite() {
		return mSprite;
	}
}
