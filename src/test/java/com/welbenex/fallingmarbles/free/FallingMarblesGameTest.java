/*
 * Robolectric tests that start FallingMarblesGame with setup() and drive it by moving the main
 * looper's clock, dispatching built MotionEvents and key events, and sending accelerometer
 * readings through the shadow SensorManager. Results are read from the engine clock, the
 * ChangeableTexts on the scene's last layer, the bar's motor joint and the game's static counters.
 * The accelerometer flag is static application state, so each test starts with it off and only the
 * tilt test turns it on, before the activity is built.
 */
package com.welbenex.fallingmarbles.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The game screen as Android starts it: the HUD, touch and accelerometer steering, the music, the
 * pause menu and game over.
 */
@RunWith(RobolectricTestRunner.class)
public class FallingMarblesGameTest {

	@Before
	public void setUp() {
		// Set after the application has filled it in, so touch steering is what every test gets
		// unless it turns the flag back on.
		FallingMarblesApplication.accelerometerDetected = false;
	}

	private static void idle(final long pMillis) {
		// Runs every main looper task due within the given span, which is how game time passes in
		// these tests.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private static float seconds(final FallingMarblesGame pGame) {
		// Stops while the pause menu is up, which the menu test relies on.
		return pGame.getEngine().getSecondsElapsedTotal();
	}

	/**
	 * Collects the changeable texts in the order they sit on the layer; the tests read index 1 as
	 * the time and index 3 as the points.
	 */
	private static List<ChangeableText> hud(final FallingMarblesGame pGame) {
		final IEntity layer = pGame.getEngine().getScene().getLastChild();
		final List<ChangeableText> texts = new ArrayList<ChangeableText>();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) instanceof ChangeableText) {
				texts.add((ChangeableText) layer.getChild(i));
			}
		}
		return texts;
	}

	/**
	 * One event with a finger at each x given, all at y, in view pixels.
	 */
	private static void touch(final FallingMarblesGame pGame, final int pAction, final float pY, final float... pXs) {
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pXs.length];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pXs.length];
		for (int i = 0; i < pXs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids 0, 1, ... so each x is a separate finger in one event.
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pXs[i];
			coords[i].y = pY;
		}
		final long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; precision 1 and zero for the meta, button,
		// device, edge, source and flag values.
		pGame.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, pXs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Taps the centre of the shown menu's item pItem (reset 0, quit 1), camera units turned into view
	 * pixels.
	 */
	private static void tapMenuItem(final FallingMarblesGame pGame, final int pItem) {
		final View view = pGame.findViewById(R.id.falling_marbles_rendersurfaceview);
		final IMenuItem item = ((MenuScene) pGame.getEngine().getScene().getChildScene()).getMenuItem(pItem);
		// Centre of the item in camera units scaled to view pixels; for example, a centre x of 400
		// on a view 1600 pixels wide becomes 800.
		touch(pGame, MotionEvent.ACTION_DOWN, (item.getY() + item.getHeight() / 2) * view.getHeight() / 480,
				(item.getX() + item.getWidth() / 2) * view.getWidth() / 800);
	}

	private static double motorDegrees(final FallingMarblesGame pGame) {
		// The joint holds radians per second, while game.motorSpeed is in degrees, so both sides
		// are compared in degrees.
		return Math.toDegrees(pGame.bar.getMotorJoint().getMotorSpeed());
	}

	@Test
	public void hudShowsTimeAndPointsAndMusicPlaysAtUserVolume() {
		// Written before the activity is built so setup reads it; 70 comes back as a master volume
		// of 0.7.
		FallingMarblesApplication.userOptionsSp.edit().putInt("music_volume", 70).commit();
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		assertEquals(0.7f, game.getEngine().getMusicManager().getMasterVolume(), 1e-6);

		// Static counters set after setup; the HUD picks them up during the next two seconds.
		FallingMarblesGame.comboCounter = 2;
		FallingMarblesGame.bonusPoints = 40;
		idle(2000);
		final List<ChangeableText> texts = hud(game);
		final float shownTime = Float.parseFloat(texts.get(1).getText());
		assertEquals(seconds(game), shownTime, 0.15f);
		// 25 points a second, 150 a combo, plus bonus points, cut to an int; a shown time of 2.0
		// gives 50 + 300 + 40 = 390, within 3.
		assertEquals((int) (25 * shownTime + 2 * 150 + 40), Integer.parseInt(texts.get(3).getText()), 3);
	}

	@Test
	public void touchHalvesTurnTheMotorButNotWhilePaused() {
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		final RevoluteJoint motor = game.bar.getMotorJoint();
		final float step = game.gameSettings.tap_acc_motor_speed;
		// View x positions on either side of the middle, one in each half.
		final float right = game.middleOfScreenX * 1.5f;
		final float left = game.middleOfScreenX * 0.5f;

		double before = motorDegrees(game);
		touch(game, MotionEvent.ACTION_DOWN, 10, right);
		assertEquals(before + step, game.motorSpeed, 1e-3);
		assertEquals(game.motorSpeed, motorDegrees(game), 1e-3);
		// Torque grows with speed: at half the max motor speed the joint gets half of
		// motor_max_torque.
		assertEquals(game.gameSettings.motor_max_torque * Math.abs(game.motorSpeed) / game.gameSettings.max_motor_speed,
				motor.getMaxMotorTorque(), 1e-2);

		before = motorDegrees(game);
		touch(game, MotionEvent.ACTION_DOWN, 10, left);
		assertEquals(before - step, motorDegrees(game), 1e-3);

		before = motorDegrees(game);
		// Both fingers are in the left half, so one move event takes off two steps.
		touch(game, MotionEvent.ACTION_MOVE, 10, left, left * 0.5f);
		assertEquals(before - 2 * step, motorDegrees(game), 1e-3);

		// Below API 5 the old listener steers alike, one finger an event.
		final TouchListenerOld old = new TouchListenerOld(game);
		before = motorDegrees(game);
		final long now = SystemClock.uptimeMillis();
		// Single-pointer event; the view is not used, so null is passed, and true means the event
		// was taken.
		assertTrue(old.onTouch(null, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, 10, 0)));
		assertEquals(before + step, motorDegrees(game), 1e-3);

		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		before = motorDegrees(game);
		// x 2 is in the left half, which would lower the speed if the pause did not block it.
		touch(game, MotionEvent.ACTION_DOWN, 10, 2);
		assertEquals(before, motorDegrees(game), 1e-3);
	}

	@Test
	public void accelerometerTiltSetsMotorSpeedAndTorque() {
		FallingMarblesApplication.accelerometerDetected = true;
		final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor must exist before the activity is built so the game finds an accelerometer.
		shadowOf(sensorManager).addSensor(sensor);
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		final RevoluteJoint motor = game.bar.getMotorJoint();
		final float maxTorque = game.gameSettings.motor_max_torque;

		// x = g sin(a), y = g cos(a) is a tilt of a; a full window of equal readings averages to a.
		for (final int degrees : new int[] { 10, -45 }) {
			for (int i = 0; i < game.gameSettings.acc_average_windows_size; i++) {
				// Readings 20 ms apart; a whole window of the same reading makes the average equal
				// that angle.
				idle(20);
				final double a = Math.toRadians(degrees);
				shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
						.setValues(new float[] { (float) (9.81 * Math.sin(a)), (float) (9.81 * Math.cos(a)), 0 }).build());
			}
			assertEquals(Math.signum(degrees), Math.signum(motor.getMotorSpeed()), 0);
			assertEquals(Math.toRadians(game.motorSpeed), motor.getMotorSpeed(), 1e-5);
			// Torque rises with the angle up to acc_start_dampening_angle and is then capped at
			// the max; with a limit of 30, 10 degrees would give a third of it and -45 the full
			// amount.
			assertEquals(Math.min(maxTorque, maxTorque * Math.abs(degrees) / game.gameSettings.acc_start_dampening_angle),
					motor.getMaxMotorTorque(), 1e-2);
		}

		// Touches do not steer while the accelerometer does.
		final double before = motorDegrees(game);
		// Right half, which would add a step under touch steering.
		touch(game, MotionEvent.ACTION_DOWN, 10, game.middleOfScreenX * 1.5f);
		assertEquals(before, motorDegrees(game), 1e-3);
	}

	@Test
	public void menuKeyPausesAndMenuItemsResumeOrQuit() {
		final ActivityController<FallingMarblesGame> controller = Robolectric.buildActivity(FallingMarblesGame.class).setup();
		final FallingMarblesGame game = controller.get();
		final Scene scene = game.getEngine().getScene();
		// Lets the clock move off zero before the first pause.
		idle(500);

		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(game.menuActive);
		assertTrue(scene.hasChildScene());
		final float paused = seconds(game);
		idle(1000);
		// Exact equality: the engine clock does not move at all while the menu is shown.
		assertEquals(paused, seconds(game), 0);

		tapMenuItem(game, 0);
		assertFalse(game.menuActive);
		assertFalse(scene.hasChildScene());
		idle(1000);
		// Only the second after the resume counts, so the paused second is left out.
		assertEquals(paused + 1, seconds(game), 0.05f);
		// A second pause holds the time where it stands, the first pause still left out.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(paused + 1, seconds(game), 0.05f);
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// A further menu press while paused does not finish the activity.
		assertFalse(game.isFinishing());

		controller.pause();
		// Pausing the activity brings up the same menu as the menu key.
		assertTrue(game.menuActive);
		assertTrue(scene.hasChildScene());
		controller.resume();
		// Lets the resumed engine run before the tap is delivered.
		idle(100);
		tapMenuItem(game, 1);
		assertTrue(game.isFinishing());
	}

	@Test
	public void ballBelowTheScreenEndsTheGameOnce() throws Exception {
		final FallingMarblesGame game = Robolectric.buildActivity(FallingMarblesGame.class).setup().get();
		idle(2300);
		// 2300 ms of play ends nothing while the ball is still on the board.
		assertNull(shadowOf(game).getNextStartedActivity());

		// The ball's body is private, so it is read by reflection.
		final Field field = FallingMarblesGame.class.getDeclaredField("mainBallBody");
		field.setAccessible(true);
		final Body ball = (Body) field.get(game);
		// 32 pixels to a physics unit: 400, 700 in pixels is below the 480-pixel screen.
		ball.setTransform(400 / 32f, 700 / 32f, 0);
		idle(200);
		final Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(ScoreScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(game.isFinishing());
		// Elapsed seconds plus one, floored; 2.5 seconds would give 3.
		assertEquals(Math.floor(seconds(game) + 1), FallingMarblesGame.timeSurvived, 0);
		idle(500);
		// getNextStartedActivity takes the intent off the queue, so null here means game over did
		// not start a second score screen.
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
