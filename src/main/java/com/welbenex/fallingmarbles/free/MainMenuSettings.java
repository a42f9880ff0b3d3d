/*
 * Game settings for the menu's falling marbles and bar, with its own falling delays and zero motor
 * torque.
 */
package com.welbenex.fallingmarbles.free;

public class MainMenuSettings extends GameSettings{
	
	public MainMenuSettings(){
		super();
		initWithDefaultValues();
	}

	protected void initWithDefaultValues(){
		start_falling_delay = 3000;
		first_start_falling_delay = 1000;
		min_falling_delay = 2000;
		next_decrease_delay_step = 25;
		motor_max_torque = 0f;
	}
}
