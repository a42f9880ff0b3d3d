/* Stand-in for the AndEngine 2D engine: makes music tracks from asset files. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/**
 * The asset base path is one static value shared by every caller. The asset is opened (and closed)
 * so a missing one throws its IOException.
 */
public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		MusicFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = MusicFactory.sAssetBasePath + pAssetPath;
		pContext.getAssets().open(assetPath).close();
		return new Music();
	}
}
