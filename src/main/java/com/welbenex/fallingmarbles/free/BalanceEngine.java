/*
 * Extends the AndEngine Engine with a pausable clock. startPause records the elapsed time,
 * stopPause adds the paused span to a running total, and getSecondsElapsedTotal subtracts that
 * total so game time skips every pause.
 */
package com.welbenex.fallingmarbles.free;

import android.hardware.Sensor;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;

public class BalanceEngine extends Engine
{
	private boolean pause;
	private float startPauseTime;
	private float totalPauseTime;

	public BalanceEngine(final EngineOptions pEngineOptions) {
		super(pEngineOptions);
		this.pause = false;
		this.startPauseTime = 0;
		this.totalPauseTime = 0;
	}
	
	public void startPause() {
		// Ignores repeat calls, so the recorded start time is not moved forward mid-pause.
		if (!this.pause) {
			this.pause = true;
			this.startPauseTime = super.getSecondsElapsedTotal();
		}
	}
	
	public void stopPause() {
		if (this.pause) {
			this.pause = false;
			final float newTick = super.getSecondsElapsedTotal();
			// Example: pause at 10 s, resume at 14 s, so the total grows by 4 and the clock reads
			// 10 again at 14 s.
			this.totalPauseTime += newTick - this.startPauseTime;
		}
	}
	
	/**
	 * Sensor accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(	final Sensor pSensor, final int pAccuracy) {

	}
	
	// Elapsed time excluding paused intervals; frozen while paused
	public float getSecondsElapsedTotal()
	{
		if (this.pause)
		{
			return this.startPauseTime - this.totalPauseTime;
		} else {
			return super.getSecondsElapsedTotal() - this.totalPauseTime; 
		}
	}
}
