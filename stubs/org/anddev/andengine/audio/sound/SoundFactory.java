/* Stand-in for the AndEngine 2D engine: makes sounds from asset files. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * The asset base path is one static value shared by every caller. The asset is opened (and closed)
 * so a missing one throws its IOException.
 */
public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = SoundFactory.sAssetBasePath + pAssetPath;
		pContext.getAssets().open(assetPath).close();
		return new Sound();
	}
}
