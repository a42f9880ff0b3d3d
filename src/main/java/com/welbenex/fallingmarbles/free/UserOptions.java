/*
 * Holds preference keys and defaults for accelerometer control, tutorial popups, score submission,
 * music and sounds. Most keys sit beside a default_ constant of matching type.
 */
package com.welbenex.fallingmarbles.free;

public interface UserOptions {
	
	public static final int default_acc_sensibility = 80;
	public static final String ACCELEROMETER_SENSITIVITY = "acc_sensitivity";
	
	public static final boolean default_use_acc = true;
	public static final String USE_ACCELEROMETER = "use_accelerometer";
	
	/**
	 * The two tutorial flag keys have no default constant in this interface.
	 */
	public static final String TUTORIAL_ACC_POPUP_SHOWED = "tutorial_acc_popup";
	public static final String TUTORIAL_NO_ACC_POPUP_SHOWED = "tutorial_no_acc_popup";
	
	public static final String AUTO_SUBMIT_SCORES = "auto_submit_scores";
	public static final boolean default_auto_submit_scores = true;
	
	public static final String USE_MUSIC = "use_music";
	public static final boolean default_use_music = true;
	public static final String USE_SOUNDS = "use_sounds";
	public static final boolean default_use_sounds = true;
	/**
	 * Volumes are stored as ints. Music defaults to 50, lower than the sounds default of 80.
	 */
	public static final String MUSIC_VOLUME = "music_volume";
	public static final int default_music_volume = 50;
	public static final String SOUNDS_VOLUME = "sounds_volume";
	public static final int default_sounds_volume = 80;
	public static final String MUSIC_INFO_TOAST_SHOWED = "music_info_toast_showed";
	public static final boolean default_music_info_toast_showed = false;

}
