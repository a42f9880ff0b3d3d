/*
 * Checks NTCUtil's math and device queries, the rolling average, the random velocity initializer
 * and the analytics dispatch. Device state comes from Robolectric shadows: a sensor or package is
 * registered on the shadow manager, and the helper is queried before and after. The analytics test
 * reads the FallingMarblesTracker log tag through ShadowLog.
 */
package com.welbenex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import com.welbenex.fallingmarbles.free.FallingMarblesApplication;

import java.util.List;

import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.initializer.RandomVelocityInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The helpers the screens rest on: NTCUtil, AverageInOneDimension, RandomVelocityInitializer and
 * the analytics hits of FallingMarblesApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void radDiffWrapsAroundTheCircle() {
		// The difference takes the short way round: from 350° to 10° gives -20°, not 340°, and the
		// reverse gives +20°.
		assertEquals(Math.toRadians(-20), NTCUtil.radDiff(Math.toRadians(350), Math.toRadians(10)), 1e-9);
		assertEquals(Math.toRadians(20), NTCUtil.radDiff(Math.toRadians(10), Math.toRadians(350)), 1e-9);
	}

	@Test
	public void closestPowerOf2IsNotLessThanN() {
		// 5 rounds up to 8, an exact power of 2 stays as it is, 0.5 gives 1, and zero or a
		// negative input gives -1.
		assertEquals(8, NTCUtil.getClosestPowerOf2(5), 0);
		assertEquals(8, NTCUtil.getClosestPowerOf2(8), 0);
		assertEquals(1, NTCUtil.getClosestPowerOf2(0.5), 0);
		assertEquals(-1, NTCUtil.getClosestPowerOf2(0), 0);
		assertEquals(-1, NTCUtil.getClosestPowerOf2(-3), 0);
	}

	@Test
	public void hasAccelerometerFollowsTheSensorList() {
		final Application app = RuntimeEnvironment.getApplication();
		// The default shadow sensor list holds no accelerometer.
		assertFalse(NTCUtil.hasAccelerometer(app));
		final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		assertTrue(NTCUtil.hasAccelerometer(app));
	}

	@Test
	public void strDecUndoesItself() {
		final String plain = "some text made by the test";
		final String key = "key";
		// Applying strDec twice with the same key gives the text back, and null gives null.
		final String coded = NTCUtil.strDec(plain, key);
		assertNotEquals(plain, coded);
		assertEquals(plain, NTCUtil.strDec(coded, key));
		assertEquals(null, NTCUtil.strDec(null, key));
	}

	@Test
	public void installedPackageIsFoundByName() {
		final Application app = RuntimeEnvironment.getApplication();
		assertFalse(NTCUtil.isApplicationIstalledByPackageName("com.example.market", app));
		final PackageInfo info = new PackageInfo();
		info.packageName = "com.example.market";
		shadowOf(app.getPackageManager()).installPackage(info);
		assertTrue(NTCUtil.isApplicationIstalledByPackageName("com.example.market", app));
		// A null name counts as not installed.
		assertFalse(NTCUtil.isApplicationIstalledByPackageName(null, app));
	}

	@Test
	public void averageWindowOverwritesTheOldestValue() {
		final AverageInOneDimension average = new AverageInOneDimension(3);
		average.addValue(1);
		// With a window of 3, a single value averages to 1; after 1, 2 and 3 the average is 2;
		// adding 10 overwrites the 1, giving (2 + 3 + 10) / 3 = 5.
		assertEquals(1, average.getAverage(), 0);
		average.addValue(2);
		average.addValue(3);
		assertEquals(2, average.getAverage(), 0);
		average.addValue(10);
		assertEquals(5, average.getAverage(), 1e-6);
	}

	@Test
	public void randomVelocityHasTheDrawnSpeedInAnyDirection() {
		// Over 400 draws, each velocity must have length 5, and all four sign quadrants must
		// appear.
		final RandomVelocityInitializer initializer = new RandomVelocityInitializer(5, 5, 0, 100);
		boolean[] quadrants = new boolean[4];
		for (int i = 0; i < 400; i++) {
			final Particle particle = new Particle(0, 0, null);
			initializer.onInitializeParticle(particle);
			final float vx = particle.getPhysicsHandler().getVelocityX();
			final float vy = particle.getPhysicsHandler().getVelocityY();
			assertEquals(5, Math.hypot(vx, vy), 1e-4);
			// Index 0 to 3: adding 1 marks a negative vx and adding 2 marks a negative vy.
			quadrants[(vx >= 0 ? 0 : 1) + (vy >= 0 ? 0 : 2)] = true;
		}
		for (boolean quadrant : quadrants) {
			assertTrue(quadrant);
		}
	}

	@Test
	public void analyticsHitsAreDispatchedOnceThenCleared() {
		// Hits left by other tests in this class loader go out first.
		FallingMarblesApplication.trackerDispatch();
		FallingMarblesApplication.trackView("TestView");
		FallingMarblesApplication.trackEvent("cat", "act", "lab", 7);
		// Clearing after queueing leaves only the log lines written by the dispatch itself.
		ShadowLog.clear();
		FallingMarblesApplication.trackerDispatch();
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FallingMarblesTracker");
		// One INFO line per queued hit, the view first and then the event.
		assertEquals(2, logs.size());
		assertTrue(logs.get(0).msg.contains("TestView"));
		assertTrue(logs.get(1).msg.contains("cat") && logs.get(1).msg.contains("7"));
		assertEquals(Log.INFO, logs.get(0).type);
		ShadowLog.clear();
		// A second dispatch logs nothing, so the first one cleared the queue.
		FallingMarblesApplication.trackerDispatch();
		assertTrue(ShadowLog.getLogsForTag("FallingMarblesTracker").isEmpty());
	}
}
