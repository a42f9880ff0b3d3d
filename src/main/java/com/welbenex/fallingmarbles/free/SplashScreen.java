/*
 * Shows a splash image in landscape for 1.5 seconds, after which AndEngine's splash activity moves
 * on to the main menu. Display metrics are filled in onCreate and passed to GameSettings, which
 * picks the texture directory the splash image is loaded from.
 */
package com.welbenex.fallingmarbles.free;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashScreen extends BaseSplashActivity {
	private DisplayMetrics metrics = new DisplayMetrics();
	private GameSettings gameSettings = new GameSettings();
	
	@Override
	public void onCreate(final Bundle ps) {
		super.onCreate(ps);

		getWindowManager().getDefaultDisplay().getMetrics(metrics);		
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		// The path is the chosen texture directory plus "splash.jpg".
		return new AssetTextureSource(this, gameSettings.getTextureDir(metrics) + "splash.jpg");
	}

	@Override
	protected float getSplashDuration() {
		return 1.5f;
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MainMenu.class;
	}
}
