package com.branelio.speedystreetracerfree.customs;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Makes a region the size of an image in assets, placed at x, y in an atlas.
 */
public class MyTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pTextureAtlas,
			Context pContext, String pAssetPath, int pTexturePositionX,
			int pTexturePositionY) {
		// Only the image's size is read; its pixels are not decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The base path is prepended as is, so it should end in a separator.
		try (InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset " + assetBasePath + pAssetPath, e);
		}
		// The region only marks this spot in the atlas; nothing here puts the image there.
		return new TextureRegion(pTextureAtlas, pTexturePositionX, pTexturePositionY,
				options.outWidth, options.outHeight);
	}
}
