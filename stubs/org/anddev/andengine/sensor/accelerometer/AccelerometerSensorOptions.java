/* Stand-in for the AndEngine 2D engine: the options the accelerometer is registered with. */
package org.anddev.andengine.sensor.accelerometer;

import org.anddev.andengine.sensor.SensorDelay;

public class AccelerometerSensorOptions {

	private final SensorDelay mSensorDelay;

	public AccelerometerSensorOptions(final SensorDelay pSensorDelay) {
		this.mSensorDelay = pSensorDelay;
	}

	public SensorDelay getSensorDelay() {
		return this.mSensorDelay;
	}
}
