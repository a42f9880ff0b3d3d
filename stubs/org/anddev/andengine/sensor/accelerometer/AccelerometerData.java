/* Stand-in for the AndEngine 2D engine: one accelerometer reading (x and y), as the sensor gave it. */
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {

	private final float mX;
	private final float mY;

	public AccelerometerData(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
