/* Stand-in for the AndEngine 2D engine: a game activity showing a splash image before the next one. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * The camera covers the display, long side across (landscape). The splash source is asked for
 * when resources load, after the first onResume; its sprite is centred and scaled to fit. After
 * getSplashDuration() seconds of engine time the follow-up activity starts and this one finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {

	private Camera mCamera;
	private TextureRegion mSplashTextureRegion;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	@Override
	public Engine onLoadEngine() {
		final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		final int longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
		final int shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
		this.mCamera = new Camera(0, 0, longSide, shortSide);
		return new Engine(new EngineOptions(true, this.getScreenOrientation(),
				new RatioResolutionPolicy(this.mCamera.getWidth(), this.mCamera.getHeight()), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		this.mSplashTextureRegion = TextureRegionFactory.createFromSource(this.onGetSplashTextureSource());
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene(1);
		final int width = this.mSplashTextureRegion.getWidth();
		final int height = this.mSplashTextureRegion.getHeight();
		final Sprite splash = new Sprite(this.mCamera.getCenterX() - width / 2f, this.mCamera.getCenterY() - height / 2f,
				this.mSplashTextureRegion);
		if (width > 0 && height > 0) {
			splash.setScale(Math.min(this.mCamera.getWidth() / width, this.mCamera.getHeight() / height));
		}
		scene.getLastChild().attachChild(splash);
		scene.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
