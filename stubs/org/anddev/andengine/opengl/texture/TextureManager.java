// AndEngine GLES1 stand-in: records the atlases queued for loading.
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	private final Set<BitmapTextureAtlas> mTextures = Collections
			.synchronizedSet(new HashSet<BitmapTextureAtlas>());

	public void loadTextures(BitmapTextureAtlas... pTextures) {
		Collections.addAll(mTextures, pTextures);
	}

	/**
	 * True at once here; AndEngine only after the GL thread uploads it.
	 */
	public boolean isTextureLoaded(BitmapTextureAtlas pTexture) {
		return mTextures.contains(pTexture);
	}
}
