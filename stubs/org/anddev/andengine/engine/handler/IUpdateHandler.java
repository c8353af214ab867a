// AndEngine GLES1 stand-in.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
