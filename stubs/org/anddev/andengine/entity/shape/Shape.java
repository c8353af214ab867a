// AndEngine GLES1 stand-in: a rectangle and touch area; shapes sit on scenes, so local and scene coordinates agree.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity {

	protected final float mWidth, mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public boolean contains(float pX, float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	/**
	 * Strict bounds, so boxes that only share an edge don't collide; AndEngine compares
	 * transformed corners, so rotation and scale count.
	 */
	public boolean collidesWith(Shape pOther) {
		return mX < pOther.mX + pOther.mWidth && pOther.mX < mX + mWidth
				&& mY < pOther.mY + pOther.mHeight && pOther.mY < mY + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}
