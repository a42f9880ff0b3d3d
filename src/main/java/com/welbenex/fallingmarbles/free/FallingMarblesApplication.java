package com.welbenex.fallingmarbles.free;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.welbenex.util.NTCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Application state shared by every screen: the user options, whether the phone has an
 * accelerometer, the master volume and the analytics hits waiting to be dispatched.
 */
public class FallingMarblesApplication extends Application {

	private static final String TAG = "FallingMarblesTracker";

	public static SharedPreferences userOptionsSp;
	public static boolean accelerometerDetected = false;
	/**
	 * Works as a 0/1 toggle: the main menu's volume icons switch it between 1.0f and 0.0f.
	 */
	public static float masterVolume = 1.0f;

	private static final List<String> trackerHits = new ArrayList<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		userOptionsSp = getSharedPreferences("user_options", MODE_PRIVATE);
		accelerometerDetected = NTCUtil.hasAccelerometer(this);
		masterVolume = 1.0f;
	}

	/**
	 * Collects a page view hit until the next dispatch
	 */
	public static synchronized void trackView(final String view) {
		trackerHits.add("view " + view);
	}

	/**
	 * Collects an event hit until the next dispatch
	 */
	public static synchronized void trackEvent(final String category, final String action, final String label, final int value) {
		trackerHits.add("event " + category + "/" + action + "/" + label + "=" + value);
	}

	/**
	 * Hands the collected hits on and clears them. There is no analytics service, so they go to
	 * the Android log.
	 */
	public static synchronized void trackerDispatch() {
		for (final String hit : trackerHits) {
			Log.i(TAG, hit);
		}
		trackerHits.clear();
	}
}
