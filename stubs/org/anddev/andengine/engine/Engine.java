/* Stand-in for the AndEngine 2D engine: the engine that updates the scene, on the main looper. */
package org.anddev.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.AccelerometerSensorOptions;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/**
 * While started, a tick is posted to the main looper every TICK_MILLIS. Each tick measures the
 * time since the last one with SystemClock.uptimeMillis (so Robolectric's clock drives it), adds it
 * to the total, then updates the scene. Nothing is drawn.
 */
public class Engine implements SensorEventListener, View.OnTouchListener {

	private static final long TICK_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;
	private float mSecondsElapsedTotal;
	private boolean mTouchGestureUsed;

	private SensorManager mSensorManager;
	private IAccelerometerListener mAccelerometerListener;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTickMillis) / 1000f;
			Engine.this.mLastTickMillis = now;
			Engine.this.onUpdate(secondsElapsed);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	/**
	 * The time while stopped is not counted: the first tick measures from here.
	 */
	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mTick);
		}
	}

	/**
	 * Seconds counted by the ticks since the engine was made.
	 */
	public float getSecondsElapsedTotal() {
		return this.mSecondsElapsedTotal;
	}

	protected void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedTotal += pSecondsElapsed;
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch on the render surface. The view's pixels are turned into camera coordinates (scaled
	 * by camera size / view size when the view has a size). An ACTION_DOWN the scene uses (a menu
	 * item tapped) is consumed together with the rest of its gesture; every other touch is
	 * returned unused, so it goes on to the activity.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			this.mTouchGestureUsed = false;
			if (this.mScene != null) {
				float x = pEvent.getX();
				float y = pEvent.getY();
				if (pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
					x = x * this.mCamera.getWidth() / pView.getWidth();
					y = y * this.mCamera.getHeight() / pView.getHeight();
				}
				this.mTouchGestureUsed = this.mScene.onSceneTouchEvent(this.mCamera.getMinX() + x, this.mCamera.getMinY() + y);
			}
			return this.mTouchGestureUsed;
		}
		final boolean used = this.mTouchGestureUsed;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			this.mTouchGestureUsed = false;
		}
		return used;
	}

	/**
	 * Registers this engine with the SensorManager for the accelerometer; false when there is none.
	 */
	public boolean enableAccelerometerSensor(final Context pContext, final IAccelerometerListener pAccelerometerListener,
			final AccelerometerSensorOptions pAccelerometerSensorOptions) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		this.disableAccelerometerSensor();
		this.mSensorManager = sensorManager;
		this.mAccelerometerListener = pAccelerometerListener;
		sensorManager.registerListener(this, sensor, pAccelerometerSensorOptions.getSensorDelay().getDelay());
		return true;
	}

	public void disableAccelerometerSensor() {
		if (this.mSensorManager != null) {
			this.mSensorManager.unregisterListener(this);
			this.mSensorManager = null;
		}
		this.mAccelerometerListener = null;
	}

	@Override
	public void onSensorChanged(final SensorEvent pEvent) {
		if (this.mAccelerometerListener != null && pEvent.values != null && pEvent.values.length >= 3
				&& (pEvent.sensor == null || pEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)) {
			this.mAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values[0], pEvent.values[1]));
		}
	}

	@Override
	public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
	}
}
