/*
 * Checks that the app's launch intent names the splash screen and that the splash opens the main
 * menu only after its 1.5 s delay, finishing itself at the same moment.
 */
package com.welbenex.fallingmarbles.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start job: Android launches the splash screen, which opens the main menu after 1.5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherShowsSplashThenOpensMainMenu() throws Exception {
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welbenex.fallingmarbles.free");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// At 1.3 s, before the delay ends, nothing has started and the splash is still running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// 400 ms more brings the clock to 1.7 s, past 1.5 s, so the menu starts and the splash
		// finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
