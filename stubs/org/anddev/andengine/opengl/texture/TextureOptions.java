// AndEngine GLES1 stand-in: nothing to set.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions NEAREST = new TextureOptions();
	public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions();
}
