// AndEngine GLES1 stand-in: holds nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
