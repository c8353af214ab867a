// AndEngine GLES1 stand-in: holds the camera; other options change nothing.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	/** Touches always run on the main thread here, as the ticks do. */
	public static class TouchOptions {
		public void setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		}
	}

	public static class RenderOptions {
		public void disableExtensionVertexBufferObjects() {
		}
	}

	private final BoundCamera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			FillResolutionPolicy pResolutionPolicy, BoundCamera pCamera) {
		mCamera = pCamera;
	}

	public BoundCamera getCamera() {
		return mCamera;
	}

	/**
	 * Ignored in this stub; in AndEngine the engine's music and sound managers throw unless these
	 * are set true.
	 */
	public void setNeedsMusic(boolean pNeedsMusic) {
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}
}
