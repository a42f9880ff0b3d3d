/*
 * Runs one round of the marble-balancing game as an AndEngine activity. It builds the engine,
 * loads textures, fonts, sounds and music, then puts together a scene with a HUD, a physics world,
 * the bar and a main ball. Accelerometer tilt becomes a speed and a torque for the bar's motor
 * joint. Repeating timers recompute the score, adjust the motor sound and watch for the ball
 * dropping below the screen, which ends the activity and opens the score screen. AndEngine calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order, and each step uses
 * fields set by the earlier ones.
 */
package com.welbenex.fallingmarbles.free;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbenex.util.AverageInOneDimension;

import java.io.IOException;
import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.SensorDelay;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.AccelerometerSensorOptions;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

public class FallingMarblesGame extends LayoutGameActivity implements IAccelerometerListener,
		MenuScene.IOnMenuItemClickListener {

	/**
	 * Created in onCreate; the same instance is handed to FallingMarbles and Bar.
	 */
	public GameSettings gameSettings;

	// ===========================================================
	// Constants
	// ===========================================================

	protected static final int MENU_RESET = 0;
	/**
	 * IDs given to the two menu items; onMenuItemClicked switches on them.
	 */
	protected static final int MENU_QUIT = MENU_RESET + 1;

	private FallingMarbles fallingMarbles;
	public Bar bar;
	private FixtureDef FIXTURE_DEF_MAIN_BALL;

	/**
	 * Reference direction that tilt is measured against. onLoadScene normalizes it to (1, 0), so
	 * atan2 of it is 0 and the tilt angle is just the negative of the accelerometer angle.
	 */
	private final Vector2 gravityVector = new Vector2(SensorManager.GRAVITY_EARTH, 0.0f);
	/**
	 * Engine time of the last accelerometer sample that was applied; the difference to the next
	 * one scales the motor speed.
	 */
	private float lastSecondsElapsed;
	private DisplayMetrics metrics = new DisplayMetrics();
	private BalanceEngine engine;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	private Texture mMenuTexture;
	protected TextureRegion mMenuResetTextureRegion;
	protected TextureRegion mMenuQuitTextureRegion;
	private Texture mFontTexture;
	private Font mFont;

	protected MenuScene mMenuScene;

	private PhysicsWorld mPhysicsWorld;
	private Texture mTexture;
	private TextureRegion mMainBallTextureRegion;
	private RepeatingSpriteBackground mBackground;

	private Sprite mainBall;
	private Body mainBallBody;
	/**
	 * Smooths tilt angles over a window of acc_average_windows_size samples before they drive the
	 * motor.
	 */
	private AverageInOneDimension angleAvg = null;
	private Handler handler = new Handler();

	public static final float hudTextPositionY = 30;

	/**
	 * Static, so the values outlive this activity instance; onCreate zeroes the first three, and
	 * totalPoints is rewritten by the score timer.
	 */
	public static float bonusPoints = 0;
	public static float timeSurvived = 0;
	public static float comboCounter = 0;
	public static int totalPoints = 0;
	public double motorSpeed;
	/**
	 * Lets the end-of-round runnable be posted only once, although the fall check runs every 0.1
	 * s.
	 */
	public boolean resultToastShowed = false;
	public float pauseTime = 0;
	public boolean menuActive = false;
	/**
	 * Half the device width in physical pixels, not camera units; integer division, e.g. 854 gives
	 * 427.
	 */
	public float middleOfScreenX;
	public double motorTorque;
	private Resources resources;
	private View.OnTouchListener touchListener;
	private Scene pScene;

	private boolean soundsEnabled = false;
	private Sound motorSound;
	private float motorSoundScalar = 0.8f;
	private float motorSoundVolumeScalar = 0.25f;
	private boolean motorSoundPlaying = false;

	private MusicBox musicBox = new MusicBox(this);

	/**
	 * Shows elapsed seconds with one decimal, e.g. 12.34 becomes "12.3".
	 */
	private final DecimalFormat df = new DecimalFormat("0.0");

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		gameSettings = new GameSettings();
		// The accelerometer drives the bar only when hardware was detected and the user option is
		// on.
		gameSettings.use_accelerometer = FallingMarblesApplication.accelerometerDetected
				&& FallingMarblesApplication.userOptionsSp
						.getBoolean(UserOptions.USE_ACCELEROMETER, UserOptions.default_use_acc);
		// The option is stored as a whole percent; the float cast before dividing keeps 50 as 0.5
		// instead of 0.
		float userSensitivity = (float) FallingMarblesApplication.userOptionsSp
				.getInt(UserOptions.ACCELEROMETER_SENSITIVITY, UserOptions.default_acc_sensibility) / 100;
		// Works out to base * (0.5 + u): u = 0 halves the sensitivity, u = 0.5 keeps it (e.g. 10/2
		// + 10/2 * 1 = 10), and u = 1 makes it 1.5 times as large.
		gameSettings.acc_sensitivity = (gameSettings.acc_sensitivity / 2)
				+ ((gameSettings.acc_sensitivity / 2) * (userSensitivity * 2));
		fallingMarbles = new FallingMarbles(this, gameSettings);
		bar = new Bar(this, gameSettings);
		// High density, no bounce, triple the normal marble friction, not a sensor, with the
		// ball's collision category and mask and group index 0.
		FIXTURE_DEF_MAIN_BALL = PhysicsFactory.createFixtureDef(
				gameSettings.marbles_density_high, 0.0f,
				gameSettings.marbles_friction * 3, false,
				gameSettings.CATEGORY_BIT_BALL,
				gameSettings.CATEGORY_MASK_BALL, (short) 0);

		angleAvg = new AverageInOneDimension(gameSettings.acc_average_windows_size);
		bonusPoints = 0;
		timeSurvived = 0;
		comboCounter = 0;
		this.resources = this.getResources();
		// Devices below API level 5 get the older touch listener; both receive this activity.
		if (Build.VERSION.SDK_INT < 5)
			touchListener = new TouchListenerOld(this);
		else
			touchListener = new TouchListenerNew(this);

		FallingMarblesApplication.trackView("FallingMarblesGame");
	}

	@Override
	public void onResume() {
		super.onResume();
		musicBox.pause();
	}

	@Override
	public void onPause() {
		super.onPause();
		musicBox.resume();
		// Stops the looping motor sound while the activity is paused; clearing the flag makes
		// setMotorSound start it again.
		if (motorSoundPlaying) {
			motorSound.stop();
			motorSoundPlaying = false;
		}
		// Pauses the engine and shows the menu, so the round waits behind the menu when the user
		// returns.
		showMenu();
		FallingMarblesApplication.trackerDispatch();
	}

	@Override
	public Engine onLoadEngine() {
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		middleOfScreenX = metrics.widthPixels / 2;
		// Everything else works in this fixed 800x480 space: HUD positions, the background size
		// and the y > 480 fall check.
		this.mCamera = new Camera(0, 0, 800, 480);

		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						800, 480),
				this.mCamera);
		engineOptions.setNeedsSound(true);
		engineOptions.setNeedsMusic(true);
		engine = new BalanceEngine(engineOptions);
		return engine;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onLoadResources() {

		this.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Holds only the ball image, at the texture's origin.
		this.mTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The base path depends on the theme and must be set before any createFromAsset call
		// below.
		TextureRegionFactory.setAssetBasePath(gameSettings.themeDirectory
				+ "gfx/");
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		this.mMainBallTextureRegion = TextureRegionFactory.createFromAsset(
				this.mTexture, this, "ui_ball_1.png", 0, 0);
		this.mMenuTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMenuResetTextureRegion = TextureRegionFactory.createFromAsset(
				this.mMenuTexture, this, "menu_reset.png", 0, 0);
		this.mMenuQuitTextureRegion = TextureRegionFactory.createFromAsset(
				this.mMenuTexture, this, "menu_quit.png", 0, 70);

		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 26, true,
				Color.WHITE);

		// Textures and fonts have to be loaded into the engine's managers before anything drawn
		// with them can render.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mEngine.getTextureManager().loadTexture(this.mMenuTexture);
		TextureManager textureManager = this.mEngine.getTextureManager();
		this.mBackground = new RepeatingSpriteBackground(
				800, 480,
				textureManager,
				new AssetTextureSource(this, gameSettings.themeDirectory + "gfx/red_bricks_01.jpg"));

		bar.loadBarTexture(mEngine, metrics);
		fallingMarbles.loadMarblesTextures(this.mEngine, metrics);
		// FASTEST delivers every sensor sample to onAccelerometerChanged.
		this.enableAccelerometerSensor(this, new AccelerometerSensorOptions(SensorDelay.FASTEST));

		loadSounds(engine);
		loadMusic();

	}

	private void loadMusic() {
		// A master volume of zero turns music off before anything is loaded.
		if (musicBox.musicEnabled && FallingMarblesApplication.masterVolume == 0)
			musicBox.musicEnabled = false;
		musicBox.loadMusic("mfx/music", engine, musicBox.musicEnabled);
	}

	@Override
	public Scene onLoadScene() {

		// A two-layer scene; the last child is the top layer, where the HUD text and the ball are
		// attached.
		this.pScene = new Scene(2);
		final IEntity lastChild = this.pScene.getLastChild();

		pScene.setBackground(this.mBackground);
		pScene.setBackgroundEnabled(true);

		this.createMenuScene();

		// Gravity points down the screen's y axis at Earth strength; the false argument keeps
		// bodies from sleeping.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		pScene.registerUpdateHandler(this.mPhysicsWorld);

		String timeText = this.resources.getString(R.string.hud_time_label);
		// Labels are sized to their own text; value fields allow 5 characters, and the "XXXXX"
		// placeholder is replaced by the first timer tick.
		ChangeableText timeLabel = new ChangeableText(10, hudTextPositionY, this.mFont, timeText,
				HorizontalAlign.LEFT, timeText.length());
		final ChangeableText timeValueText = new ChangeableText(85, hudTextPositionY, this.mFont,
				"XXXXX", HorizontalAlign.LEFT, 5);
		lastChild.attachChild(timeLabel);
		lastChild.attachChild(timeValueText);
		String pointsText = this.resources.getString(R.string.hud_points_label);
		ChangeableText pointsLabel = new ChangeableText(620, hudTextPositionY, this.mFont, pointsText,
				HorizontalAlign.RIGHT, pointsText.length());
		final ChangeableText pointsValueText = new ChangeableText(710, hudTextPositionY, this.mFont, "XXXXX",
				HorizontalAlign.RIGHT, 5);
		lastChild.attachChild(pointsLabel);
		lastChild.attachChild(pointsValueText);

		// Points: 25 per second survived plus 150 per combo plus bonus points
		pScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				float seconds = mEngine.getSecondsElapsedTotal();
				// The cast truncates the sum toward zero.
				totalPoints = (int) (
						(gameSettings.timeBonusPerSecond * seconds) +
								(comboCounter * gameSettings.bonusPerCombo) +
								bonusPoints);
				pointsValueText.setText(String.valueOf(totalPoints));
				timeValueText.setText(df.format(seconds));
			}
		}));

		// The bar comes before the ball because the ball is placed above the bar's base; bonus
		// detection needs both the base sprite and the ball.
		bar.setupBar(pScene, mPhysicsWorld);
		setupMainBall();
		fallingMarbles.setupBonusPointsDetection(this.mEngine,
				pScene, bar.getBaseRect(), mainBall, mFont);

		// Normalized to unit length before any tilt angle is computed from it.
		this.gravityVector.nor();

		// Baseline for the first accelerometer time step.
		this.lastSecondsElapsed = engine.getSecondsElapsedTotal();
		return pScene;
	}

	private void setupMainBall() {

		// Centers the ball horizontally over the base, using the unscaled texture width.
		// Vertically it starts above the base by baseHeight plus 1.1 times its scaled height, so
		// it begins just clear of the bar.
		float mainBallPosX = gameSettings.basePosX + (gameSettings.baseLength / 2) - (this.mMainBallTextureRegion.getWidth() / 2);
		float mainBallPosY = gameSettings.basePosY - gameSettings.baseHeight - (this.mMainBallTextureRegion.getHeight() * gameSettings.user_marble_scale * 1.1f);
		mainBall = new Sprite(mainBallPosX, mainBallPosY, this.mMainBallTextureRegion);
		mainBall.setScale(gameSettings.user_marble_scale);
		pScene.getLastChild().attachChild(mainBall);

		// A PhysicsConnector copies the body's position and rotation onto the sprite each physics
		// step.
		mainBallBody = PhysicsFactory.createCircleBody(this.mPhysicsWorld, mainBall, BodyDef.BodyType.DynamicBody,
				FIXTURE_DEF_MAIN_BALL);
		mainBallBody.setAngularDamping(gameSettings.angularDampening);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mainBall, mainBallBody, true, true));
		setupCheckFallForMainBall();

		// Once a second the music box gets the chance to move to its next track.
		pScene.registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				musicBox.checkForNextTrack();
			}
		}));
	}

	private void setupCheckFallForMainBall() {
		final Sprite baseRect = bar.getBaseRect();
		// Every 0.1 s the fall check and the motor sound update run together.
		pScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				checkIfMainBallIsLost(baseRect);
				setMotorSound();
			}
		}));
	}

	private void checkIfMainBallIsLost(final Sprite baseRect) {
		// The ball counts as lost once its y passes the camera's bottom edge (480) while it no
		// longer overlaps the base sprite.
		if (!resultToastShowed
				&& mainBall.getY() > 480 &&
				!mainBall.collidesWith(baseRect)) {
			resultToastShowed = true;
			// The runnable runs on the Handler's thread, the one that created this activity, not
			// on the engine's update thread that runs this timer.
			handler.post(new Runnable() {
				@Override
				public void run() {
					FallingMarblesGame.this.finish();
					startActivity(new Intent(FallingMarblesGame.this, ScoreScreen.class));
					// Rounds up to whole seconds via floor(t + 1): 12.3 s gives 13.
					FallingMarblesGame.timeSurvived = (int) Math
							.floor(FallingMarblesGame.this.mEngine.getSecondsElapsedTotal() + 1);
					FallingMarblesApplication.trackEvent("game", "timeSurvived", "timeSurvived", (int) timeSurvived);

				}
			});
		}
	}

	@Override
	public void onLoadComplete() {
		// Marbles start falling only after loading completes; hideMenu restarts them the same way.
		this.fallingMarbles.setupFallingMarbles(this.mEngine, pScene,
				this.mPhysicsWorld);
		musicBox.playInOrder = false;
		musicBox.play(mEngine);
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// Samples with no time elapsed since the last applied one are ignored, so the step used
		// below is never zero.
		final float secondsElapsed = this.engine.getSecondsElapsedTotal();
		final float timeElapsedInSeconds = secondsElapsed - this.lastSecondsElapsed;

		if (timeElapsedInSeconds > 0 && gameSettings.use_accelerometer) {
			// Built as (Y reading, X reading), then measured against gravityVector.
			final Vector2 accelerometerVector = Vector2Pool.obtain(pAccelerometerData.getY(), pAccelerometerData.getX());
			this.lastSecondsElapsed = secondsElapsed;

			if (accelerometerVector.len() > 0) {
				accelerometerVector.nor();
				// Angle in radians from the accelerometer direction to gravityVector. With gravity
				// (1, 0) and a normalized reading of (0.707, 0.707), this is 0 - 45° = -45°.
				double angle = Math.atan2(this.gravityVector.y, this.gravityVector.x)
						- Math.atan2(accelerometerVector.y, accelerometerVector.x);
				double angleInDeg = Math.toDegrees(angle);
				angleAvg.addValue((float) angleInDeg);
				angleInDeg = angleAvg.getAverage();

				double absAngle = Math.abs(angleInDeg);
				// Only averaged tilts under 90° change the motor; otherwise the joint keeps its
				// last speed and torque.
				if (absAngle < 90) {
					// Speed in degrees per second, signed against the tilt and scaled by the time
					// step and sensitivity. For example, -45° with a 0.02 s step and sensitivity
					// 10 gives +9, which is converted to radians for the joint.
					this.motorSpeed = -absAngle * Math.signum(angleInDeg) * timeElapsedInSeconds
							* gameSettings.acc_sensitivity;
					this.bar.getMotorJoint()
							.setMotorSpeed((float) Math.toRadians(this.motorSpeed));
					// Torque grows linearly with tilt and is capped at motor_max_torque. If
					// acc_start_dampening_angle is 30, a 15° tilt gives half the maximum.
					double torqueFactor = absAngle / gameSettings.acc_start_dampening_angle;
					motorTorque = gameSettings.motor_max_torque * torqueFactor;
					if (motorTorque > gameSettings.motor_max_torque) {
						motorTorque = gameSettings.motor_max_torque;
					}

					bar.getMotorJoint()
							.setMaxMotorTorque((float) motorTorque);

				}
			}
			// Returns the pooled vector on every path after it was obtained.
			Vector2Pool.recycle(accelerometerVector);
		}
	}

	private void setMotorSound() {
		// The bar body's actual spin in degrees, divided by max_motor_speed, so it is 1 at that
		// speed.
		double actualMotorSpeed = Math.toDegrees(this.bar.getMotorJoint()
				.getBodyB().getAngularVelocity());

		double motorSpeedUsed = Math.abs(actualMotorSpeed)
				/ gameSettings.max_motor_speed;
		// motorSound stays null when loading failed, so the check skips all playback.
		if (soundsEnabled && motorSound != null) {
			if (!motorSoundPlaying) {
				motorSound.setLooping(true);
				motorSound.play();
				motorSoundPlaying = true;
			}
			// Rate 0.5 at rest and 1.3 at max_motor_speed; volume (0.1 to 1.1) times 0.25, i.e.
			// 0.025 to 0.275.
			float newRate = (float) (0.5 + (motorSoundScalar * motorSpeedUsed));
			motorSound.setRate(newRate);

			float newVolume = ((float) motorSpeedUsed + 0.1f) * motorSoundVolumeScalar;
			motorSound.setVolume(newVolume);
		}

	}

	protected void createMenuScene() {
		this.mMenuScene = new MenuScene(this.mCamera);

		final SpriteMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET, this.mMenuResetTextureRegion);
		// Standard alpha blending so the menu images' transparent areas show the game behind them.
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(resetMenuItem);

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(quitMenuItem);

		// Lays the added items out before the menu is first shown.
		this.mMenuScene.buildAnimations();

		// No menu background, so the paused game stays visible behind the items.
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// The Menu key toggles the menu; other keys go to the base activity.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.menuActive) {
				hideMenu();
			} else {
				showMenu();
			}
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

	private void showMenu() {
		this.engine.startPause();
		// The game scene keeps drawing under the menu, but its updates and touches are blocked
		// while the menu is shown.
		pScene.setChildScene(this.mMenuScene, false, true, true);
		this.fallingMarbles.stopFallingMarbles();
		menuActive = true;
		musicBox.pause();
		if (soundsEnabled)
			this.motorSound.pause();
	}

	private void hideMenu() {
		this.engine.stopPause();
		// Removes the menu child scene that showMenu set.
		this.mMenuScene.back();
		// Restarts the marbles that showMenu stopped.
		this.fallingMarbles.setupFallingMarbles(this.mEngine, pScene,
				this.mPhysicsWorld);
		menuActive = false;
		musicBox.resume();
		if (soundsEnabled)
			this.motorSound.resume();
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
			case MENU_RESET:
				// Reset only closes the menu and resumes through hideMenu.
				hideMenu();
				return true;
			case MENU_QUIT:
				this.finish();

				return true;
			default:
				return false;
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.falling_marbles;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.falling_marbles_rendersurfaceview;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every touch goes to the chosen listener, with no view passed.
		return touchListener.onTouch(null, ev);
	}

	private void loadSounds(Engine engine) {
		// Sounds follow the user option but are forced off when the master volume is zero.
		soundsEnabled = FallingMarblesApplication.userOptionsSp
				.getBoolean(UserOptions.USE_SOUNDS, UserOptions.default_use_sounds);
		if (FallingMarblesApplication.masterVolume == 0
				&& soundsEnabled) {
			soundsEnabled = false;
		}

		// Percent becomes a fraction, so a master volume of 0.8 at 50 % yields 0.4 for the sound
		// manager.
		float soundsVolume = (float) FallingMarblesApplication.userOptionsSp
				.getInt(UserOptions.SOUNDS_VOLUME, UserOptions.default_sounds_volume) / 100;
		engine.getSoundManager().setMasterVolume(
				FallingMarblesApplication.masterVolume * soundsVolume);

		if (soundsEnabled) {
			SoundFactory.setAssetBasePath("mfx/");
			try {
				// Loaded at most once; on IOException the error is logged and motorSound stays
				// null.
				if (motorSound == null) {
					motorSound = SoundFactory.createSoundFromAsset(engine
							.getSoundManager(), this, "motor.ogg");
				}
			} catch (IOException e) {
				Debug.e(e);
			}
		}

	}

}
