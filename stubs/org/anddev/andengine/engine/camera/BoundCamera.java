// AndEngine GLES1 stand-in: size and HUD; it never moves.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.Entity;

public class BoundCamera {

	private final float mWidth, mHeight;
	private HUD mHUD;

	/**
	 * pX and pY are dropped; AndEngine keeps them as the camera's edges.
	 */
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(HUD pHUD) {
		mHUD = pHUD;
	}

	public void setChaseEntity(Entity pChaseEntity) {
	}
}
