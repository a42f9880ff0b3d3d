/*
 * Drives the bar's motor joint from touches while the accelerometer setting is off and no menu is
 * open. It takes the same steps as TouchListenerNew but reads only the event's first x coordinate.
 */
package com.welbenex.fallingmarbles.free;

import android.view.MotionEvent;
import android.view.View;

/**
 * Accelerometer can't be used
 */
public class TouchListenerOld implements View.OnTouchListener {
	
	private final FallingMarblesGame activity;
	
	public TouchListenerOld(final FallingMarblesGame activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent ev) {
		if (!activity.gameSettings.use_accelerometer && !activity.menuActive) {
			// Below API 5 an event holds one finger: its half of the screen gives the delta.
			activity.motorSpeed = 0;
			if (ev.getX() < activity.middleOfScreenX) {
				activity.motorSpeed -= activity.gameSettings.tap_acc_motor_speed;
			} else {
				activity.motorSpeed += activity.gameSettings.tap_acc_motor_speed;
			}
			// Adding the joint's current speed, converted to degrees, lets repeated taps build up.
			// For example, a left tap with step 10 on a joint at 5 gives -5.
			final float initialMotorSpeed = (float) Math.toDegrees(activity.bar.getMotorJoint().getMotorSpeed());
			activity.motorSpeed = initialMotorSpeed + activity.motorSpeed;
			// Clamping to plus or minus max_motor_speed stops repeated taps from pushing past the
			// limit.
			if (activity.motorSpeed > activity.gameSettings.max_motor_speed) {
				activity.motorSpeed = activity.gameSettings.max_motor_speed;
			} else if (activity.motorSpeed < -activity.gameSettings.max_motor_speed) {
				activity.motorSpeed = -activity.gameSettings.max_motor_speed;
			}
			// Torque is the max torque scaled by the speed's fraction of its limit, so a stopped
			// joint gets none.
			final double motorSpeedUsed = (Math.abs(activity.motorSpeed) / activity.gameSettings.max_motor_speed);
			activity.motorTorque = (activity.gameSettings.motor_max_torque * motorSpeedUsed);
			activity.bar.getMotorJoint().setMotorSpeed((float) Math.toRadians(activity.motorSpeed));
			activity.bar.getMotorJoint().setMaxMotorTorque((float) activity.motorTorque);
			return true;
		}
		return false;
	}

}
