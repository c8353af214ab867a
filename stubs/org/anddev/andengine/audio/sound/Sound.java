// AndEngine GLES1 stand-in: keeps its volume, silent.
package org.anddev.andengine.audio.sound;

public class Sound {

	private float mVolume = 1;

	public void play() {
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
