package com.welbenex.fallingmarbles.free;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import android.util.DisplayMetrics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Drops marbles of three densities on a scene, removes them once they leave the bottom of the
 * screen and, in the game, gives bonus points for marbles that touched the bar.
 */
public class FallingMarbles {

	// Marble kinds, also the index into the texture region and density arrays
	private static final int LOW = 0;
	private static final int MED = 1;
	private static final int HIGH = 2;
	private static final String[] MARBLE_FILES = { "marble_low.png", "marble_med.png", "marble_high.png" };
	private static final int marbleTextureSize = 64;

	// Room kept for a bonus text when it is clamped into the screen; the font is 26 high.
	private static final float bonusTextWidth = 80f;
	private static final float bonusTextHeight = 32f;

	private final BaseGameActivity activity;
	private final GameSettings gameSettings;
	private final Random random = new Random();

	private final TextureRegion[] mMarbleTextureRegions = new TextureRegion[3];
	private int textureScalar = 1;

	/**
	 * The marbles on the scene, oldest first. A marble leaves this list when it leaves the screen.
	 */
	final List<Marble> marbles = new ArrayList<Marble>();

	private Engine mEngine;
	private IEntity mScene;
	private PhysicsWorld mPhysicsWorld;
	private TimerHandler mSpawner;
	private boolean spawning = false;
	private int marbleCount = 0;
	private int nextDelay;

	// Bonus points detection, set only in the game
	private boolean bonusDetection = false;
	private Font mFont;
	private Sound mTouchSound;

	public FallingMarbles(BaseGameActivity activity, GameSettings gameSettings) {
		this.activity = activity;
		this.gameSettings = gameSettings;
		this.nextDelay = gameSettings.start_falling_delay;
	}

	public boolean loadMarblesTextures(Engine mEngine, DisplayMetrics dm) {
		// As in Bar, every density other than high has half-size images, and the marbles are
		// scaled up by 2 so they keep their size on screen and in the physics world.
		if (dm.densityDpi != DisplayMetrics.DENSITY_HIGH)
			textureScalar = 2;

		// This sets a static base path, so later createFromAsset calls anywhere also use it.
		TextureRegionFactory.setAssetBasePath(gameSettings.getTextureDir(dm) + "marbles/");
		for (int kind = LOW; kind <= HIGH; kind++) {
			Texture texture = new Texture(marbleTextureSize, marbleTextureSize, TextureOptions.BILINEAR);
			mMarbleTextureRegions[kind] = TextureRegionFactory.createFromAsset(texture, activity, MARBLE_FILES[kind], 0, 0);
			mEngine.getTextureManager().loadTexture(texture);
		}
		return true;
	}

	/**
	 * Starts dropping marbles on pScene, or resumes after stopFallingMarbles. Does nothing while
	 * marbles are already being dropped.
	 */
	public void setupFallingMarbles(Engine engine, IEntity pScene, PhysicsWorld physicsWorld) {
		if (spawning)
			return;
		spawning = true;
		mEngine = engine;
		mPhysicsWorld = physicsWorld;
		if (mSpawner == null) {
			mScene = pScene;
			mSpawner = new TimerHandler(gameSettings.first_start_falling_delay / 1000f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					addMarble();
					pTimerHandler.setTimerSeconds(nextDelay / 1000f);
					nextDelay = Math.max(gameSettings.min_falling_delay, nextDelay - gameSettings.next_decrease_delay_step);
				}
			});
			// Keeps running while spawning is stopped, so marbles already falling are still
			// removed (the menu scene goes on while the menu is shown).
			pScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					checkFallenMarbles();
				}
			}));
		}
		// A resume re-registers the same timer, so it goes on with the wait it had when stopped;
		// the first_start delay applies only the very first time.
		mScene.registerUpdateHandler(mSpawner);
	}

	/**
	 * No new marble falls until the next setupFallingMarbles. Marbles already falling stay.
	 */
	public void stopFallingMarbles() {
		if (!spawning)
			return;
		spawning = false;
		mScene.unregisterUpdateHandler(mSpawner);
	}

	private void addMarble() {
		// The weights move linearly from the start weights to the max weights over the first
		// marbleSizeRampUpLimit marbles; low takes what the other two leave of 100.
		float ramp = Math.min(1f, (float) marbleCount / gameSettings.marbleSizeRampUpLimit);
		float weightMed = gameSettings.marbles_weight_med + (gameSettings.max_marbles_weight_med - gameSettings.marbles_weight_med) * ramp;
		float weightHigh = gameSettings.marbles_weight_high + (gameSettings.max_marbles_weight_high - gameSettings.marbles_weight_high) * ramp;
		float weightLow = 100f - weightMed - weightHigh;
		float draw = random.nextFloat() * 100f;
		int kind = draw < weightLow ? LOW : (draw < weightLow + weightMed ? MED : HIGH);
		float density = kind == LOW ? gameSettings.marbles_density_low
				: (kind == MED ? gameSettings.marbles_density_med : gameSettings.marbles_density_high);
		marbleCount++;

		TextureRegion region = mMarbleTextureRegions[kind];
		float scale = textureScalar * (gameSettings.marbles_min_scale
				+ random.nextFloat() * (gameSettings.marbles_max_scale - gameSettings.marbles_min_scale));
		// The marble's centre lands anywhere in the falling zone, which is centred on the screen.
		float zoneWidth = 800f / gameSettings.fallingZoneScreenRatio;
		float x = (800f - zoneWidth) / 2 + random.nextFloat() * zoneWidth - region.getWidth() / 2f;
		// Scaling grows a sprite about its centre, so this puts the visible bottom edge at y 0.
		float y = -region.getHeight() * (1 + scale) / 2;
		Marble marble = new Marble(x, y, region);
		marble.setScale(scale);
		mScene.getLastChild().attachChild(marble);

		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(density, 0f, gameSettings.marbles_friction, false,
				gameSettings.CATEGORY_BIT_BALL, gameSettings.CATEGORY_MASK_BALL, (short) 0);
		marble.body = PhysicsFactory.createCircleBody(mPhysicsWorld, marble, BodyDef.BodyType.DynamicBody, fixtureDef);
		marble.physicsConnector = new PhysicsConnector(marble, marble.body, true, true);
		mPhysicsWorld.registerPhysicsConnector(marble.physicsConnector);
		marbles.add(marble);
	}

	/**
	 * The one place that handles a marble leaving the screen: the bonus first, then the removal.
	 */
	private void checkFallenMarbles() {
		for (int i = marbles.size() - 1; i >= 0; i--) {
			Marble marble = marbles.get(i);
			if (marble.getY() <= 480)
				continue;
			if (bonusDetection && marble.touchedTheBar && !marble.bonusGiven)
				giveBonus(marble);
			marbles.remove(i);
			mPhysicsWorld.unregisterPhysicsConnector(marble.physicsConnector);
			mPhysicsWorld.destroyBody(marble.body);
			mScene.getLastChild().detachChild(marble);
		}
	}

	private void giveBonus(Marble marble) {
		marble.bonusGiven = true;
		int bonus = Math.round(10 * marble.body.getMass());
		FallingMarblesGame.bonusPoints += bonus;
		// The texts show for one second where the marble left, kept inside the screen.
		float x = Math.max(0, Math.min(marble.getX(), 800 - 2 * bonusTextWidth));
		float y = Math.max(0, Math.min(marble.getY(), 480 - bonusTextHeight));
		marble.bonusText = showText(x, y, "+" + bonus);
		// A marble that leaves within comboTimeThreashold seconds of the player's ball touching
		// it was knocked off by the player: that is a combo.
		if (marble.lastTouchTime > 0
				&& mEngine.getSecondsElapsedTotal() - marble.lastTouchTime <= gameSettings.comboTimeThreashold) {
			FallingMarblesGame.comboCounter++;
			marble.secondBonusText = showText(x + bonusTextWidth, y, "+" + gameSettings.bonusPerCombo);
		}
	}

	private Text showText(float x, float y, String string) {
		final Text text = new Text(x, y, mFont, string);
		final IEntity layer = mScene.getLastChild();
		layer.attachChild(text);
		mScene.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				layer.detachChild(text);
				mScene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		return text;
	}

	/**
	 * Game only: watches which marbles touch the bar and the player's ball, for the bonus points
	 * and combos given when they leave the screen.
	 */
	public void setupBonusPointsDetection(final Engine engine, IEntity pScene, final Sprite baseRect,
			final Sprite mainBall, Font font) {
		bonusDetection = true;
		mFont = font;
		if (mTouchSound == null) {
			SoundFactory.setAssetBasePath("mfx/");
			try {
				mTouchSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bonus01.ogg");
			} catch (final IOException e) {
				Debug.e(e);
			}
		}
		pScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				for (Marble marble : marbles) {
					if (marble.collidesWith(baseRect)) {
						marble.touchedTheBar = true;
						if (!marble.playedTouchSound) {
							marble.playedTouchSound = true;
							playTouchSound();
						}
					}
					if (marble.collidesWith(mainBall))
						marble.lastTouchTime = engine.getSecondsElapsedTotal();
				}
			}
		}));
	}

	private void playTouchSound() {
		if (mTouchSound != null && FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.USE_SOUNDS, UserOptions.default_use_sounds)
				&& FallingMarblesApplication.masterVolume > 0)
			mTouchSound.play();
	}
}
