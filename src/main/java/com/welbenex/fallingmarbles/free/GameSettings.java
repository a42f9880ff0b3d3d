/*
 * Holds the tuning values for a marble game in one mutable object: Box2D collision filters, fall
 * timing, marble density and size, accelerometer input, bar and motor physics, and scoring
 * bonuses. Its one method picks a texture folder from the screen density.
 */
package com.welbenex.fallingmarbles.free;

import android.util.DisplayMetrics;

public class GameSettings {
	// box2d collision categories
	public final short CATEGORY_BIT_BALL = 0x0001;
	public final short CATEGORY_BIT_BAR = 0x0002;
	/**
	 * Each category is a separate power of two, so masks are built by OR-ing bits; a new category
	 * needs the next free bit, 0x0008.
	 */
	public final short CATEGORY_BIT_GEAR = 0x0004;

	// initial box2d collisions are as follows:
	// balls collide with each other and bars
	public final short CATEGORY_MASK_BALL = CATEGORY_BIT_BALL | CATEGORY_BIT_BAR;
	// bars collide with balls and other bars, but not gears
	public final short CATEGORY_MASK_BAR = CATEGORY_BIT_BALL | CATEGORY_BIT_BAR;
	// gears only collide with other gears, not with marbles or bars
	public final short CATEGORY_MASK_GEAR = CATEGORY_BIT_GEAR;
	
	public final float comboTimeThreashold = 2.0f;
	
	public float angularDampening = 1.5f;
	
	public int first_start_falling_delay = 5000;
	public int start_falling_delay = 5000;
	public int next_decrease_delay_step = 30;
	public int min_falling_delay = 1500;
	
	public float marbles_density_low = 6f;
	/**
	 * Field initializers run in textual order, so the low density must come first: low 6, med 7.5,
	 * high 9.375.
	 */
	public float marbles_density_med = marbles_density_low * 1.25f;
	public float marbles_density_high = marbles_density_med * 1.25f;
	
	/**
	 * These three weights sum to 100.
	 */
	public int marbles_weight_low = 50;
	public int marbles_weight_med = 30;
	public int marbles_weight_high = 20;
	
	public int max_marbles_weight_med = 25;
	public int max_marbles_weight_high = 50;
	
	public final int marbleSizeRampUpLimit = 75;
	
	public float marbles_friction = 0.025f;
	public float user_marble_scale = 1.5f;
	public float marbles_min_scale = 0.75f;
	public float marbles_max_scale = 1.25f;
	
	public float acc_start_dampening_angle = 30f;
	public float acc_sensitivity = 400f;
	public int acc_average_windows_size = 10;
	
	public float bar_density = 3f;
	public float bar_friction = 2f;
	
	public final float fallingZoneScreenRatio = 1.4f;
	
	public float bar_length_scalar = 1.2f;
	public float bar_height_scalar = 12f;
	
	public float bar_angle_limit = 20f;
	
	/**
	 * These four have no initializer, so they hold 0f until something assigns them.
	 */
	public float basePosX;
	public float basePosY;
	public float baseLength;
	public float baseHeight;
	
	public float motor_max_torque = 450f;

	public final String themeDirectory = "portal/";
	
	public final int timeBonusPerSecond = 25;
	public final int bonusPerCombo = 150;

	// gameplay mode settings
	public boolean use_accelerometer = false;
	public float max_motor_speed = 1500f;
	public float tap_acc_motor_speed = 75f;

	public String getTextureDir(DisplayMetrics dm) {
		// Only an exact DENSITY_HIGH match gives "portal/gfx_HDPI/"; every other density, higher
		// ones included, gives "portal/gfx/".
		return themeDirectory + (dm.densityDpi == DisplayMetrics.DENSITY_HIGH ? "gfx_HDPI/" : "gfx/");
	}
}
