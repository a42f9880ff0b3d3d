package com.welbenex.util;

/**
 * Represents an average(mean) and stores values internally inside a window
 */
public class AverageInOneDimension {
	
	private float[] windowValues;
	private int windowSize;
	private int index;
	private int valuesAdded;
	
	/**
	 * @param windowSize - Number of values to keep inside the window.  
	 */
	public AverageInOneDimension(final int windowSize) {
		this.windowSize = windowSize;
		this.windowValues = new float[this.windowSize];
		this.index = 0;
		this.valuesAdded = 0;
	}
	
	/**
	 * Adds a new value inside the window
	 * @param value - Value to add
	 */
	public void addValue(final float value) {
		// Circular buffer: once windowSize values are in, each new value overwrites the oldest
		// slot.
		this.windowValues[this.index++] = value;
		if (this.index == this.windowSize) {
			this.index = 0;
		}
		if (this.valuesAdded < this.windowSize) {
			this.valuesAdded++;
		}
	}
	
	/**
	 * @return the average of the values inside the window
	 */
	public float getAverage() {
		float sum = 0;
		// Only the first valuesAdded slots hold data. With nothing added this returns 0f/0f, which
		// is NaN.
		for (int i = 0; i < this.valuesAdded; i++) {
			sum += this.windowValues[i];
		}
		return sum / (float)this.valuesAdded;
	}

}
