/*
 * Turns screen touches into rotation of the bar's motor joint, but only while the accelerometer
 * setting is off and no menu is open. Each event nudges the joint's current speed, clamps it and
 * sets torque in proportion to it. Other events return false and are not consumed.
 */
package com.welbenex.fallingmarbles.free;

import android.view.MotionEvent;
import android.view.View;

/**
 * Accelerometer can't be used
 */
public class TouchListenerNew implements View.OnTouchListener {
	
	private final FallingMarblesGame activity;
	
	public TouchListenerNew(final FallingMarblesGame activity) {
		this.activity = activity;
	}

	public boolean onTouch(final View v, final MotionEvent ev) {
		if (!activity.gameSettings.use_accelerometer && !activity.menuActive) {
			final int pointerCount = ev.getPointerCount();
			// motorSpeed doubles as a running sum. Each pointer left of the middle subtracts one
			// step, and every other pointer adds one.
			activity.motorSpeed = 0;
			for (int p = 0; p < pointerCount; p++) {
				final float x = ev.getX(p);
				if (x < activity.middleOfScreenX) {
					activity.motorSpeed -= activity.gameSettings.tap_acc_motor_speed;
				} else {
					activity.motorSpeed += activity.gameSettings.tap_acc_motor_speed;
				}
			}
			// The joint holds radians, so it is converted to degrees to match the settings. For
			// example, a step of 10 with two right-side pointers on a joint at 15 gives 35.
			final float initialMotorSpeed = (float) Math.toDegrees(activity.bar.getMotorJoint().getMotorSpeed());
			activity.motorSpeed = initialMotorSpeed + activity.motorSpeed;
			if (activity.motorSpeed > activity.gameSettings.max_motor_speed) {
				activity.motorSpeed = activity.gameSettings.max_motor_speed;
			} else if (activity.motorSpeed < -activity.gameSettings.max_motor_speed) {
				activity.motorSpeed = -activity.gameSettings.max_motor_speed;
			}
			// At half the max speed, the torque is half the max torque.
			final double motorSpeedUsed = (Math.abs(activity.motorSpeed) / activity.gameSettings.max_motor_speed);
			activity.motorTorque = (activity.gameSettings.motor_max_torque * motorSpeedUsed);
			activity.bar.getMotorJoint().setMotorSpeed((float) Math.toRadians(activity.motorSpeed));
			activity.bar.getMotorJoint().setMaxMotorTorque((float) activity.motorTorque);
			return true;
		}
		return false;
	}

}
