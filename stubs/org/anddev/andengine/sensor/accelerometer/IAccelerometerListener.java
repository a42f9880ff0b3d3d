/* Stand-in for the AndEngine 2D engine: receives the accelerometer readings. */
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {

	public void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
