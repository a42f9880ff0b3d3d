/* Stand-in for the AndEngine 2D engine: how often a sensor reports, as SensorManager delays. */
package org.anddev.andengine.sensor;

import android.hardware.SensorManager;

public enum SensorDelay {
	FASTEST(SensorManager.SENSOR_DELAY_FASTEST);

	private final int mDelay;

	private SensorDelay(final int pDelay) {
		this.mDelay = pDelay;
	}

	public int getDelay() {
		return this.mDelay;
	}
}
