// AndEngine GLES1 stand-in: position, visibility, children, update handlers; nothing is drawn.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class Entity {

	protected float mX, mY;
	private boolean mVisible = true;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	/** Nothing is drawn, so colours are not kept. */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
	}

	/**
	 * The child gets no parent link here, unlike AndEngine, which sets the child's parent.
	 */
	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs on copies, so a handler may unregister itself or change the scene meanwhile. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : mChildren.toArray(new Entity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
