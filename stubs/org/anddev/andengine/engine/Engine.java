// AndEngine GLES1 stand-in: frames are ticks on the main looper; nothing is drawn.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener {

	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			if (mScene != null) {
				mScene.onUpdate(secondsElapsed);
			}
			final HUD hud = getCamera().getHUD();
			if (hud != null) {
				hud.onUpdate(secondsElapsed);
			}
			if (mRunning) {
				// Unlike AndEngine's own update thread, these updates share the main thread with
				// touches and sensor callbacks, so they never overlap; each tick is posted about
				// 16 ms after the last one ends, and secondsElapsed measures the real gap.
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public BoundCamera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	/** Scales the view's touch to the camera's size; the HUD gets it first, then the scene. */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		final BoundCamera camera = getCamera();
		final TouchEvent event = new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * camera.getWidth() / pView.getWidth(),
				pEvent.getY() * camera.getHeight() / pView.getHeight());
		final HUD hud = camera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(event)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(event);
	}
}
