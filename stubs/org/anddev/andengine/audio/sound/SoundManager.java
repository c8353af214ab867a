// AndEngine GLES1 stand-in: holds nothing.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
