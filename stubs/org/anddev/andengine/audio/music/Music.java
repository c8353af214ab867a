// AndEngine GLES1 stand-in: keeps play state, silent.
package org.anddev.andengine.audio.music;

public class Music {

	private boolean mPlaying, mLooping;

	public void play() {
		// Stays true until pause; AndEngine's Music turns false when an unlooped track ends.
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
