// AndEngine GLES1 stand-in: loads the typeface from the asset.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {

	public static StrokeFont createStrokeFromAsset(BitmapTextureAtlas pTexture, Context pContext,
			String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth,
			int pStrokeColor) {
		// The path is used as given; AndEngine prefixes FontFactory's base path.
		return new StrokeFont(Typeface.createFromAsset(pContext.getAssets(), pAssetPath));
	}
}
