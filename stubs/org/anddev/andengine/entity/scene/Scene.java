// AndEngine GLES1 stand-in: background, touch areas, child scenes.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private SpriteBackground mBackground;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;

	public Scene() {
		super(0, 0);
	}

	public SpriteBackground getBackground() {
		return mBackground;
	}

	public void setBackground(SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	/** Nothing is drawn, so this changes nothing. */
	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate,
			boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/** Closes this scene when it is another scene's child. */
	public void back() {
		// This scene's own child scene stays set, unlike AndEngine's back(), which clears it
		// first.
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	/** A child scene set with modal update pauses this scene's own handlers and children. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * The child scene first; then the area bound by an earlier down, else the last registered
	 * area that contains the point, visible or not, until one takes the event.
	 */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null
				&& (childScene.onSceneTouchEvent(pEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final float x = pEvent.getX(), y = pEvent.getY();
		if (mTouchAreaBindingEnabled && mBoundTouchArea != null && !pEvent.isActionDown()) {
			final Shape area = mBoundTouchArea;
			if (pEvent.isActionUp()) {
				mBoundTouchArea = null;
			}
			return area.onAreaTouched(pEvent, x - area.getX(), y - area.getY());
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Shape area = mTouchAreas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pEvent, x - area.getX(), y - area.getY())) {
				if (mTouchAreaBindingEnabled && pEvent.isActionDown()) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}
}
