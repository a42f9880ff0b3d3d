/* Stand-in for the AndEngine 2D engine: an image from the assets, of which only the size is read. */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.util.Debug;

/**
 * Reads the image bounds when made. A missing or undecodable asset is logged with Debug.e and
 * has size 0.
 */
public class AssetTextureSource implements ITextureSource {

	private final int mWidth;
	private final int mHeight;

	public AssetTextureSource(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				Debug.e("No image in asset: " + pAssetPath);
			}
		} catch (final IOException e) {
			Debug.e("Failed loading asset: " + pAssetPath + " (" + e + ")");
		}
		this.mWidth = Math.max(options.outWidth, 0);
		this.mHeight = Math.max(options.outHeight, 0);
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}
}
