package com.welbenex.fallingmarbles.free;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.welbenex.ads.AdMMLayoutGameActivity;
import com.welbenex.util.NTCUtil;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

/**
 * Main menu activity that runs a live marble scene behind the menu and an options panel. Options
 * are loaded when the panel opens and saved to userOptionsSp only when it closes.
 */
public class MainMenu extends AdMMLayoutGameActivity implements SeekBar.OnSeekBarChangeListener{
	
	private DisplayMetrics metrics = new DisplayMetrics();
	protected Camera mCamera;
	protected Scene mMainScene;
    private RepeatingSpriteBackground mBackground;
	//Physics
	private final Vector2 gravityVector = new Vector2(0F, SensorManager.GRAVITY_EARTH);
	private PhysicsWorld physicsWorld = new PhysicsWorld(gravityVector, false);
	//Scenes
	private Scene backgroundScene = new Scene(2);
	//Classes variables
	private FallingMarbles fallingMarbles;
	private Bar bar;
	private BalanceEngine engine;
	private MainMenuSettings gameSettings;
	private MusicBox musicBox = new MusicBox(this);
	//Menu views
	private View mainMenuContent = null;
	private View optionsMenuContent = null;
	
	private boolean slideMEVersion = true; /* Set to false to compile the AMZ version */

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// gameSettings must exist before FallingMarbles and Bar are built, since both receive it.
		gameSettings = new MainMenuSettings();
		fallingMarbles = new FallingMarbles(this, gameSettings);
		bar = new Bar(this, gameSettings);
		FallingMarblesApplication.trackView("MainMenu");
		boolean musicInfoToastShowed = FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.MUSIC_INFO_TOAST_SHOWED, UserOptions.default_music_info_toast_showed);
		// The preference flag makes this toast appear once per install; it is committed right
		// away, so it is not shown again even if the app is killed.
		if(!musicInfoToastShowed){
			/* Show a toast to prompt the user to enable the music */
	       	Toast toast = Toast.makeText(this, R.string.main_menu_welcome_info_toast_msg, Toast.LENGTH_LONG);
	       	toast.show();
	       	SharedPreferences.Editor editor = FallingMarblesApplication.userOptionsSp.edit();
	       	editor.putBoolean(UserOptions.MUSIC_INFO_TOAST_SHOWED, true);
	       	editor.commit();
		}
	}
	
	/**
	 * Returns the layout resource for this activity
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.main_menu;
	}
	
	/**
	 * Returns the id of the RenderSurfaceView of this activity
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.main_menu_rendersurfaceview;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		doResume();
	}
	
	/** 
	 * Contains operation which should be performed to resume the activity
	 */
	protected void doResume(){
		// Uses engine, which onLoadEngine assigned, so the engine must be loaded before the first
		// resume. Marbles are rebuilt on every resume because doPause stops them.
		fallingMarbles.setupFallingMarbles(mEngine, backgroundScene, physicsWorld);
		engine.stopPause();
		musicBox.resume();
        updateMasterVolume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		doPause();
	}	

	/**
	 * Contains operation which should be performed to pause the activity
	 */
	protected void doPause(){
		// Mirrors doResume in reverse order: marbles stop first, then music, then the engine
		// pauses.
		fallingMarbles.stopFallingMarbles();
		musicBox.pause();
		engine.startPause();
		FallingMarblesApplication.trackerDispatch();
	}
	
	@Override
	public Engine onLoadEngine() {
		/* Setting camera size */
		mCamera = new Camera(0, 0, 800, 480);
		EngineOptions eo = new EngineOptions(true, 
				EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(800, 480), 
				mCamera
		);
		eo.setWakeLockOptions(WakeLockOptions.SCREEN_DIM);
		eo.setNeedsSound(true);
		eo.setNeedsMusic(true);
		engine = new BalanceEngine(eo);
		return engine;
	}

	@Override
	public void onLoadResources() {
        /* Getting display metrics */
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The base path is static and shared, so it must be set before the marble and bar textures
        // are loaded with relative names.
        String textureDir = gameSettings.getTextureDir(metrics);
        TextureRegionFactory.setAssetBasePath(textureDir);
        fallingMarbles.loadMarblesTextures(mEngine, metrics);
        bar.loadBarTexture(mEngine, metrics);
        TextureManager textureManager = mEngine.getTextureManager();
        // This path is passed straight to AssetTextureSource, so it does not use the texture base
        // path set above.
        String basePath = gameSettings.themeDirectory;
        basePath += "gfx/red_bricks_01.jpg";
        AssetTextureSource texture = new AssetTextureSource(this, basePath);
        mBackground = new RepeatingSpriteBackground(800, 480, textureManager, texture);
        musicBox.loadMusic("mfx/music", engine, true);
	}

	@Override
	public Scene onLoadScene() {
		backgroundScene.setBackground(mBackground);
		// Registering the world as an update handler is what steps the physics each frame. Without
		// it the marbles and bar would not move.
		backgroundScene.registerUpdateHandler(physicsWorld);
		bar.setupBar(backgroundScene, physicsWorld);
        // Polls once per second, repeating, so the next music track starts soon after the current
        // one ends.
        backgroundScene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler timerHandler) {
				musicBox.checkForNextTrack();
			}
        }));
		return backgroundScene;
	}

	@Override
	public void onLoadComplete() {
		musicBox.play(engine);
	}
	
	/**
	 * OnClick event
	 */
	public void onClick(View v) {
		// The checks are separate ifs, not else-ifs. Every click, whatever the id, ends by
		// refreshing the volume icons and the seek bar states.
		int id = v.getId();
		//Starting the game
		if(id == R.id.main_menu_start_btn){
			// When the tutorial popup is shown, the game starts from its OK button instead of
			// here.
			if(!showedTutorialPopup()){
				/* Starting the new activity if no tutorial has to be shown */
				FallingMarblesApplication.trackEvent("game", "startGame", "startGame", 0);
				startActivity(new Intent(this, FallingMarblesGame.class));
			}
		}
		if(id == R.id.main_menu_scores_btn){
			FallingMarblesApplication.trackEvent("score", "viewScores", "viewScores", 0);
			startActivity(new Intent(this, LeaderboardsScreenActivity.class));
		}
		/* Hide the main menu and show the options */
		if(id == R.id.main_menu_options_btn){
			showOptionsMenu();
		}
		/* Show the credits dialog */
		if(id == R.id.main_menu_credits_btn){
			showCreditsDialog();
		}
		if(id == R.id.main_menu_quit_btn){
			finish();
		}
		/* On click event of the back button into the options menu */
		if(id == R.id.options_menu_back){
			hideOptionsMenu();
		}
		/* On click event of the default button into the options menu */
		if(id == R.id.options_menu_default){
			showDefaultsWarningDialog();
		}
		// Only musicEnabled is changed here. The checkbox value is written to preferences later,
		// when the options panel closes.
		if(id == R.id.options_menu_music){
			CheckBox cb = (CheckBox)findViewById(R.id.options_menu_music);
			if(cb.isChecked()){
				musicBox.musicEnabled = true;
				musicBox.play(engine);
			}else{
				musicBox.stop();
				musicBox.musicEnabled = false;
			}
		}
		if(id == R.id.main_menu_buy_ad_free){
			// slideMEVersion picks the store. SlideME asks for confirmation first; the Amazon path
			// opens the store link directly.
			if(slideMEVersion)
				gotoBuyFromSlideME();
			else
				gotoBuyFromAMZ();
		}
		// masterVolume works as a 0/1 toggle. The icon on screen shows the current state, and
		// tapping it switches to the other state. Tapping the "off" icon (volume 0) sets 1.0 and
		// restarts music if enabled.
		if(id == R.id.main_menu_master_volume_off){
			FallingMarblesApplication.trackEvent("options", "masterVolumeOff", "masterVolumeOff", 0);
			FallingMarblesApplication.masterVolume = 1.0f;
			if(musicBox.musicEnabled){
				musicBox.play(engine);
			}
		}
		// Tapping the "on" icon mutes: it sets 0.0 and stops the music only if it was enabled.
		if(id == R.id.main_menu_master_volume_on){
			FallingMarblesApplication.trackEvent("options", "masterVolumeOn", "masterVolumeOn", 0);
			FallingMarblesApplication.masterVolume = 0.0f;
			if(musicBox.musicEnabled){
				musicBox.stop();
			}
		}
		// These views belong to this activity's layout even while the options panel is GONE, so
		// they can be found from either menu.
		updateMasterVolume();
		updateSeekBars();
	}
	
	/** 
	 * Tracks the analytics and asks the user whether to buy the game from the SlideME market
	 */
	private final void gotoBuyFromSlideME(){
		FallingMarblesApplication.trackEvent("buy", "interestedBuy", "interestedBuy", 0);
		showBuyWarningDialog();
	}
	
	private final void gotoBuyFromAMZ(){
		FallingMarblesApplication.trackEvent("buy", "interestedBuyAMZ", "interestedBuyAMZ", 1);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.welbenex.fallingmarbles"));
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean retVal = false;
		if(keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Back first closes the options panel, which also saves it. It finishes the activity
			// only from the main menu.
			if(!hideOptionsMenu()){
				finish();
			}
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, keyEvent);
		}
		return retVal;
	}
	
	/**
	 * Finds the two menu views (Main and Option menu)
	 */
	private final void searchMenuContentViews(){
		// The views are looked up once and then cached in fields.
		if(mainMenuContent == null){
			mainMenuContent = findViewById(R.id.main_menu_content);
		}
		if(optionsMenuContent == null){
			this.optionsMenuContent = findViewById(R.id.options_menu_content);
		}
	}
	
	/**
	 * Shows the options menu and hide the main menu
	 */
	private boolean showOptionsMenu(){
		searchMenuContentViews();
		boolean retVal = false;
		// Does nothing if the options panel is already showing. The buy button is hidden while
		// options are open.
		if(mainMenuContent.getVisibility() == View.VISIBLE){
			mainMenuContent.setVisibility(View.GONE);
			optionsMenuContent.setVisibility(View.VISIBLE);
			View buyBtn = findViewById(R.id.main_menu_buy_ad_free);
			buyBtn.setVisibility(View.GONE);
			// Reloads the widgets from saved preferences each time the panel opens.
			setOptionMenu();
			FallingMarblesApplication.trackView("OptionsMenu");
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Shows the main menu and hide the options menu
	 * @return True if the options menu was hidden, false if the main menu was already shown
	 */
	private boolean hideOptionsMenu(){
		searchMenuContentViews();
		boolean retVal = false;
		// Closing the panel is the only place options are saved, through either the back button or
		// the back key.
		if(mainMenuContent.getVisibility() != View.VISIBLE){
			mainMenuContent.setVisibility(View.VISIBLE);
			optionsMenuContent.setVisibility(View.GONE);
			View buyBtn = findViewById(R.id.main_menu_buy_ad_free);
			buyBtn.setVisibility(View.VISIBLE);
			saveOptions();
			retVal = true;
		}
		return retVal;
	}
	
	/**
	 * Sets widget values into options menu 
	 */
	private void setOptionMenu(){
		/* Setting SeekBars */
		setSeekBar(R.id.options_menu_acc_sensitivity, UserOptions.ACCELEROMETER_SENSITIVITY, UserOptions.default_acc_sensibility);
		setSeekBar(R.id.options_menu_music_volume, UserOptions.MUSIC_VOLUME, UserOptions.default_music_volume);
		setSeekBar(R.id.options_menu_sounds_volume, UserOptions.SOUNDS_VOLUME, UserOptions.default_sounds_volume);
		/* Setting CheckBoxes */
		setCheckBox(R.id.options_menu_music, UserOptions.USE_MUSIC, UserOptions.default_use_music);
		setCheckBox(R.id.options_menu_sounds, UserOptions.USE_SOUNDS, UserOptions.default_use_sounds);		
		setCheckBox(R.id.options_menu_auto_submit_scores, UserOptions.AUTO_SUBMIT_SCORES, UserOptions.default_auto_submit_scores);
		//Disable accelerometer checkbox if the user does not have an accelerometer sensor
		if(FallingMarblesApplication.accelerometerDetected){
			setCheckBox(R.id.options_menu_use_acc, UserOptions.USE_ACCELEROMETER, UserOptions.default_use_acc);
		}else{
			CheckBox checkbox = (CheckBox)findViewById(R.id.options_menu_use_acc);
			checkbox.setEnabled(false);
		}
		//Set volume seek bar listener
		SeekBar musicVolumeSeekBar = (SeekBar)findViewById(R.id.options_menu_music_volume);
		musicVolumeSeekBar.setOnSeekBarChangeListener(this);
	}
	
	/**
	 * Sets (Load) the set value of the check box
	 * @param checkBoxId Check box identifier
	 * @param spKey Key value into Shared preferences
	 * @param defaultValue Default value of the check box
	 */
	private final void setCheckBox(int checkBoxId, String spKey, boolean defaultValue){
		//Get the previous saved value
		boolean value = FallingMarblesApplication.userOptionsSp.getBoolean(spKey, defaultValue);
		setCheckBoxValue(checkBoxId, value);		
	}
	
	/**
	 * Sets the Check box value
	 * @param checkBoxId Check box identifier
	 * @param value Value to set
	 */
	private final void setCheckBoxValue(int checkBoxId, boolean value){
		//Set the value to the check box
		CheckBox checkBox = (CheckBox)findViewById(checkBoxId);
		checkBox.setChecked(value);
	}
	
	/**
	 * Sets the seek bar value
	 * @param seekBarId Seek bar identifier
	 * @param spKey Shared Preference value key 
	 * @param defaultValue Default value of the seek bar
	 */
	private final void setSeekBar(int seekBarId, String spKey, int defaultValue){
		//Get the previous saved value
		int value = FallingMarblesApplication.userOptionsSp.getInt(spKey, defaultValue);
		setSeekBar(seekBarId, value);		
	}
	
	/**
	 * Sets the seek bar value
	 * @param seekBarId Seek bar identifier
	 * @param value Value to set
	 */
	private final void setSeekBar(int seekBarId, int value){
		SeekBar seekBar = (SeekBar)findViewById(seekBarId);
		seekBar.setProgress(value);		
	}
	
	/**
	 * Returns the progress of a seek bar
	 * @param seekBarId Seek bar identifier
	 * @return Progress of the seek bar
	 */
	private final int getSeekBarValue(int seekBarId){
		SeekBar seekBar = (SeekBar)findViewById(seekBarId);
		return seekBar.getProgress();
	}
	
	/**
	 * Shows the warning dialog in the options menu when the user want to set the options to default values
	 */
	private final void showDefaultsWarningDialog(){
		// All popups share R.layout.popup. Each one sets its own texts and hides any button it
		// does not use.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.popup);
		TextView title = (TextView)dialog.findViewById(R.id.popup_title);
		title.setText(R.string.options_menu_default_dialog_title);
		TextView text = (TextView)dialog.findViewById(R.id.popup_message);
		text.setText(R.string.options_menu_default_dialog_msg);
		TextView posBtn = (TextView)dialog.findViewById(R.id.popup_positive_button);
		posBtn.setText(R.string.yes);
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				setDefaultOptionValues();
				dialog.dismiss();
			}
		});
		TextView negBtn = (TextView)dialog.findViewById(R.id.popup_negative_button);
		negBtn.setVisibility(View.VISIBLE);
		negBtn.setText(R.string.no);
		negBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Shows the credits dialog
	 */
	private final void showCreditsDialog(){
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.popup);
		TextView title = (TextView)dialog.findViewById(R.id.popup_title);
		title.setText(R.string.main_menu_credits_title);
		TextView text = (TextView)dialog.findViewById(R.id.popup_message);
		text.setText(R.string.main_menu_credits_message);
		TextView posBtn = (TextView)dialog.findViewById(R.id.popup_positive_button);
		posBtn.setText(R.string.ok);
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView negBtn = (TextView)dialog.findViewById(R.id.popup_negative_button);	
		// The credits popup has a single OK button.
		negBtn.setVisibility(View.GONE);
		dialog.show();
	}
	
	/**
	 * Shows a dialog to know if the user really want to buy the game
	 */
	private final void showBuyWarningDialog(){
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.popup);
		TextView title = (TextView)dialog.findViewById(R.id.popup_title);
		title.setText(R.string.main_menu_buy_warning_dialog_title);
		TextView text = (TextView)dialog.findViewById(R.id.popup_message);
		text.setText(R.string.main_menu_buy_warning_dialog_msg);
		TextView posBtn = (TextView)dialog.findViewById(R.id.popup_positive_button);
		posBtn.setText(R.string.main_menu_buy_warning_dialog_proceed_btn);
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				FallingMarblesApplication.trackEvent("buy", "proceedBuy", "proceedBuy", 0);
				/* Check if the SlideME market is installed on the device */
				if(NTCUtil.isApplicationIstalledByPackageName("com.slideme.sam.manager",
						MainMenu.this)){
					Intent callSlide = new Intent (Intent.ACTION_VIEW);
					callSlide.setData(Uri.parse("sam://details?bundleId=YOUR_SLIDEME_BUNDLE_ID"));
					startActivity(callSlide);
				}else { //Go to the website
					Intent callWeb = new Intent (Intent.ACTION_VIEW);
					callWeb.setData(Uri.parse("http://slideme.org/application/falling-marbles"));
					startActivity(callWeb);
				}
				dialog.dismiss();
			}
		});
		TextView negBtn = (TextView)dialog.findViewById(R.id.popup_negative_button);
		negBtn.setVisibility(View.VISIBLE);
		negBtn.setText(R.string.main_menu_buy_warning_dialog_cancel_btn);
		negBtn.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				FallingMarblesApplication.trackEvent("buy", "noProceedBuy", "noProceedBuy", 0);
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Sets the default values to options and shows them into the options menu
	 */
	private final void setDefaultOptionValues(){
		// setCheckBoxValue and setSeekBar do not touch preferences, so cancelling here by leaving
		// without closing the panel keeps nothing.
		FallingMarblesApplication.trackEvent("options", "resetToDefault", "resetToDefault", 0);
		//Set checkboxes
		setCheckBoxValue(R.id.options_menu_music, UserOptions.default_use_music);
		setCheckBoxValue(R.id.options_menu_sounds, UserOptions.default_use_sounds);		
		setCheckBoxValue(R.id.options_menu_auto_submit_scores, UserOptions.default_auto_submit_scores);
		// The accelerometer box is checked even when it is disabled for lack of a sensor.
		setCheckBoxValue(R.id.options_menu_use_acc, UserOptions.default_use_acc);
		//Set seekbars
		setSeekBar(R.id.options_menu_acc_sensitivity, UserOptions.default_acc_sensibility);
		setSeekBar(R.id.options_menu_music_volume, UserOptions.default_music_volume);
		setSeekBar(R.id.options_menu_sounds_volume, UserOptions.default_sounds_volume);
	}
	
	/**
	 * Returns the checkbox value
	 * @param checkBoxId Checkbox identifier
	 * @return Value of the checkbox
	 */
	private final boolean getCheckBoxValue(int checkBoxId){
		CheckBox checkBox = (CheckBox)findViewById(checkBoxId);
		return checkBox.isChecked();
	}
	
	/**
	 * Saves the options values into shared preferences
	 */
	private final void saveOptions(){
		SharedPreferences.Editor options = FallingMarblesApplication.userOptionsSp.edit();
		boolean music = getCheckBoxValue(R.id.options_menu_music);
		boolean sounds = getCheckBoxValue(R.id.options_menu_sounds);		
		boolean autoSubmit = getCheckBoxValue(R.id.options_menu_auto_submit_scores);
		boolean useAcc = getCheckBoxValue(R.id.options_menu_use_acc);
		options.putBoolean(UserOptions.USE_MUSIC, music);
		options.putBoolean(UserOptions.USE_SOUNDS, sounds);
		options.putBoolean(UserOptions.AUTO_SUBMIT_SCORES, autoSubmit);
		options.putBoolean(UserOptions.USE_ACCELEROMETER, useAcc);
		int accSensitivity = getSeekBarValue(R.id.options_menu_acc_sensitivity);
		int musicVolume = getSeekBarValue(R.id.options_menu_music_volume);
		int soundsVolume = getSeekBarValue(R.id.options_menu_sounds_volume);
		options.putInt(UserOptions.ACCELEROMETER_SENSITIVITY, accSensitivity);
		options.putInt(UserOptions.MUSIC_VOLUME, musicVolume);
		options.putInt(UserOptions.SOUNDS_VOLUME, soundsVolume);
		// commit writes synchronously, so the values are on disk before the game activity reads
		// them.
		options.commit();
		
		//Track analytics
		FallingMarblesApplication.trackEvent("options", "music", "music", music ? 1 : 0);
		FallingMarblesApplication.trackEvent("options", "sounds", "sounds", sounds ? 1 : 0);
		FallingMarblesApplication.trackEvent("options", "autoSubmit", "autoSubmit", autoSubmit ? 1 : 0);
		FallingMarblesApplication.trackEvent("options", "useAcc", "useAcc", useAcc ? 1 : 0);
		FallingMarblesApplication.trackEvent("options", "accSensitivity", "accSensitivity", accSensitivity);
		FallingMarblesApplication.trackEvent("options", "musicVolume", "musicVolume", musicVolume);
		FallingMarblesApplication.trackEvent("options", "soundsVolume", "soundsVolume", soundsVolume);
		FallingMarblesApplication.trackerDispatch();
	}
	
	/**
	 * Set a Seek bar state enabled or disabled
	 * @param enabled true for set it enabled false otherwise
	 */
	private void setSeekBarEnabled(int seekBarId, boolean enabled){
		SeekBar seekBar = (SeekBar)findViewById(seekBarId);
		seekBar.setEnabled(enabled);
	}
	
	/**
	 * Changes the state of the seek bars depending on their checkbox state
	 */
	private void updateSeekBars(){
		setSeekBarEnabled(R.id.options_menu_acc_sensitivity, getCheckBoxValue(R.id.options_menu_use_acc));
		setSeekBarEnabled(R.id.options_menu_music_volume, getCheckBoxValue(R.id.options_menu_music));
		setSeekBarEnabled(R.id.options_menu_sounds_volume, getCheckBoxValue(R.id.options_menu_sounds));
	}
	
	/**
	 * Shows a tutorial popup to prompt the user to try the game
	 * @return True if showed the popup false otherwise (the popup was already shown)
	 */
	private boolean showedTutorialPopup(){
		boolean retVal = false;
		//Choose the key and msg
		String selectedKey;
		String selectedMsg;
		// Each control mode has its own tutorial key. A user who switches modes sees the other
		// tutorial once.
		if(FallingMarblesApplication.accelerometerDetected && FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.USE_ACCELEROMETER, UserOptions.default_use_acc)){
			selectedKey = UserOptions.TUTORIAL_ACC_POPUP_SHOWED;
			selectedMsg = getResources().getString(R.string.gameplay_message_acc);
		}else{
			selectedKey = UserOptions.TUTORIAL_NO_ACC_POPUP_SHOWED;
			selectedMsg = getResources().getString(R.string.gameplay_message_no_acc);
		}
		//Final copies for the listener
		final String key = selectedKey;
		final String msg = selectedMsg;
		//Start the game or show the tutorial
		boolean popupShowed = FallingMarblesApplication.userOptionsSp.getBoolean(key, false);
		// The flag is set only when OK is tapped. Dismissing the popup any other way leaves it
		// unset, so the popup appears on the next start.
		if(!popupShowed){
			final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.popup);
			TextView title = (TextView)dialog.findViewById(R.id.popup_title);
			title.setText(R.string.gameplay_message_title);
			TextView text = (TextView)dialog.findViewById(R.id.popup_message);
			text.setText(msg);
			TextView okButton = (TextView)dialog.findViewById(R.id.popup_positive_button);
			okButton.setText(R.string.ok);
			okButton.setVisibility(View.VISIBLE);
			okButton.setOnClickListener(new android.view.View.OnClickListener() {
				
				public void onClick(View v) {
					SharedPreferences.Editor userOptionsEditor = FallingMarblesApplication.userOptionsSp.edit();
					userOptionsEditor.putBoolean(key, true);
					userOptionsEditor.commit();
					startActivity(new Intent(MainMenu.this, FallingMarblesGame.class));
					dialog.dismiss();
				}
			});
			TextView cancelButton = (TextView)dialog.findViewById(R.id.popup_negative_button);
			cancelButton.setVisibility(View.GONE);
			dialog.show();			
			retVal = true;
		}
		return retVal;
	}
	
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if(seekBar.getId() == R.id.options_menu_music_volume){
			// Converts progress to a 0..1 range. For example, progress 50 gives 0.5f.
			musicBox.setVolume(engine, ((float)progress)/100.0f);
		}		
	}
	
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	/**
	 * Changes the visibility of the volume icons into the main menu
	 */
	private final void updateMasterVolume(){
		View masterVolumeOnIcon = findViewById(R.id.main_menu_master_volume_on);
		View masterVolumeOffIcon = findViewById(R.id.main_menu_master_volume_off);
		// Any value above 0 counts as on.
		if(FallingMarblesApplication.masterVolume > 0){
			masterVolumeOnIcon.setVisibility(View.VISIBLE);
			masterVolumeOffIcon.setVisibility(View.GONE);
		}else{
			masterVolumeOnIcon.setVisibility(View.GONE);
			masterVolumeOffIcon.setVisibility(View.VISIBLE);
		}
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
