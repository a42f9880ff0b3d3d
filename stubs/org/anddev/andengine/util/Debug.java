/* Stand-in for the AndEngine 2D engine: its logging helper, writing to android.util.Log. */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {

	private static final String TAG = "AndEngine";

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
