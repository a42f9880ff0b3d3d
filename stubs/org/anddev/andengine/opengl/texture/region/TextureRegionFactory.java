/* Stand-in for the AndEngine 2D engine: makes texture regions sized like their images. */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * The asset base path is one static value shared by every caller; asset names are read below it.
 */
public class TextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		TextureRegionFactory.sAssetBasePath = pAssetBasePath;
	}

	/**
	 * A missing or unreadable asset gives a region of size 0 (and a Debug.e).
	 */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		return TextureRegionFactory.createFromSource(new AssetTextureSource(pContext, TextureRegionFactory.sAssetBasePath + pAssetPath));
	}

	public static TextureRegion createFromSource(final ITextureSource pTextureSource) {
		return new TextureRegion(pTextureSource.getWidth(), pTextureSource.getHeight());
	}
}
