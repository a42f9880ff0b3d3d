/*
 * An AndEngine activity shown after a game that counts the final score up on screen. It reads time
 * survived, bonus points and combos from static fields of FallingMarblesGame and animates each one
 * towards its target over about three seconds of 10 Hz timer ticks, redrawing every row and the
 * running total. When the count finishes it stops the looping ticker, plays a closing sound and
 * pops up an enlarged total. If auto-submit is on, it also posts the score to Scoreloop, and the
 * submit button does the same by hand. The activity registers itself as Scoreloop's submit
 * observer in onCreate so that onScoreSubmit can toast the result, and it unregisters in
 * onDestroy.
 */
package com.welbenex.fallingmarbles.free;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welbenex.ads.AdMMLayoutGameActivity;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

public class ScoreScreen extends AdMMLayoutGameActivity implements OnScoreSubmitObserver {
	private RepeatingSpriteBackground mBackground;
	private Camera mCamera;
	private DisplayMetrics metrics = new DisplayMetrics();
	private GameSettings gameSettings;
	
	private Texture mFontTexture;
	private Font mFont;

	/**
	 * One buffer is cleared and reused on every tick to build the time and combo rows.
	 */
	private StringBuffer sb = new StringBuffer();
	/**
	 * The counters are floats so they can advance by fractions each tick; the screen shows them
	 * truncated to ints.
	 */
	private float timePointsCounter = 0;
	private float bonusPointsCounter = 0;
	private float comboBonusCounter = 0;
	private int totalPointsCounter = 0;
	private int distanceBetweenRows = 50;
	
	private float ticksPerSecond = 10;
	/**
	 * 10 ticks per second for 3 seconds gives 30 ticks, and each counter advances 1/30 of its
	 * target per tick.
	 */
	private float totalScoreTicks = ticksPerSecond * 3;
	private int tickCounter = 0;
	
	private final Scene scene = new Scene(1);

	/**
	 * Makes sure the finishing steps (closing sound, popup, auto-submit) happen once.
	 */
	private boolean totalScorePopupShowed = false;
	private Handler handler = new Handler(); 

	private boolean soundsEnabled = false;
	private Sound bonusSound04 = null;
	private Sound bonusSound05 = null;
	private boolean bonusSound05Played = false;
	private Sound bonusSound06 = null;
	private Music bonusSound08 = null;
	private boolean autoSubmit = true;
	
	private float bonusVolume = 0.5f;
	
	/**
	 * The preference store must already be set up when the activity is constructed.
	 */
	public ScoreScreen() {
		//check preferences
		autoSubmit = FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.AUTO_SUBMIT_SCORES, UserOptions.default_auto_submit_scores);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		gameSettings = new GameSettings();
		
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
				
		//analytics
		FallingMarblesApplication.trackView("ScoreScreen");		
		FallingMarblesApplication.trackEvent("game", "stopGame", "stopGame", 0);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The finished screen is told no more submission results.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
	}

	@Override
	public Engine onLoadEngine() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		this.mCamera = new Camera(0, 0, 800, 480);
		// The fixed 800x480 camera is scaled to the screen with its aspect ratio kept.
		final EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(800, 480), this.mCamera);
		eo.setNeedsSound(true);
		eo.setNeedsMusic(true);
		
		return new BalanceEngine(eo);
	}

	@Override
	public void onLoadResources() {
		TextureManager textureManager = this.mEngine.getTextureManager();
		String dir = gameSettings.themeDirectory;
		String assetName = dir+"gfx/red_bricks_01.jpg";
		mBackground = new RepeatingSpriteBackground(800, 480, textureManager, new AssetTextureSource(this, assetName));
		
		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true, Color.WHITE);
		// The font draws its glyphs into this 256x256 texture, so both have to be loaded.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		// loadSounds sets soundsEnabled, which onLoadScene reads later.
		loadSounds(mEngine);
	}

	@Override
	public Scene onLoadScene() {
		scene.setBackground(mBackground);
		// Every text is attached to the last child of the one-layer scene.
		final IEntity sceneLastChild = this.scene.getLastChild();
		
		Resources r = getResources();
		
		String timeLabel = r.getString(R.string.score_screen_time_points_label1);
		
		String timeMultiplyLabel = r.getString(R.string.score_screen_time_points_label2);
		// Built once. For example, with 10 points per second a row reads "<seconds> <label>10=
		// <seconds*10>".
		String timeString = " "+timeMultiplyLabel+String.valueOf(gameSettings.timeBonusPerSecond)+"= ";

		String totalTimeString = "XXXXXXXX";
		
		// Rows are spaced 50 apart around y=240: bonus at 190, combo at 240, time at 290 and total
		// at 340.
		final Text timeTitle = new Text(250, 240 + distanceBetweenRows, this.mFont, timeLabel, HorizontalAlign.CENTER);
		sceneLastChild.attachChild(timeTitle);

		// The placeholder sets the first text shown, and the last argument caps how many
		// characters later setText calls can show.
		ChangeableText timeText = new ChangeableText(450, 240 + distanceBetweenRows, mFont, totalTimeString, HorizontalAlign.RIGHT, totalTimeString.length() + timeString.length());
		
		sceneLastChild.attachChild(timeText);
	
		String bonusPointsLabel = r.getString(R.string.score_screen_bonus_points_label);
		final Text bonusPointsTitle = new Text(250, 240 - distanceBetweenRows, mFont, bonusPointsLabel,  HorizontalAlign.LEFT);
		sceneLastChild.attachChild(bonusPointsTitle);
		ChangeableText bonusPointsText = new ChangeableText(450, 240 - distanceBetweenRows, mFont, "XXXXXXXX", HorizontalAlign.RIGHT, "XXXXXXXX".length());
		
		sceneLastChild.attachChild(bonusPointsText);

		String comboBonusLabel = r.getString(R.string.score_screen_combo_bonus_label);
		final Text comboBonusTitle = new Text(250, 240, mFont, comboBonusLabel, HorizontalAlign.LEFT);
		sceneLastChild.attachChild(comboBonusTitle);
		String comboBonusString = "XXXXXXXX";
		ChangeableText comboBonusText = new ChangeableText(450, 240, mFont, comboBonusString, HorizontalAlign.RIGHT, comboBonusLabel.length() + comboBonusString.length());
		
		sceneLastChild.attachChild(comboBonusText);
		
		String comboMultiplyLabel = r.getString(R.string.score_screen_time_points_label2);
		String comboString = " "+comboMultiplyLabel+String.valueOf(gameSettings.bonusPerCombo)+"= ";
	
		String totalLabel = r.getString(R.string.score_screen_total_label);
		final Text totalTitle = new Text(250, 240 + distanceBetweenRows*2, mFont, totalLabel,  HorizontalAlign.LEFT);
		sceneLastChild.attachChild(totalTitle);
		
		String totalPointsString = "XXXXXXXX";
		final ChangeableText totalPointsText = new ChangeableText(450, 240 + distanceBetweenRows*2, mFont, totalPointsString, HorizontalAlign.RIGHT, "XXXXXXXX".length());
		sceneLastChild.attachChild(totalPointsText);

		// A master volume of zero turns every sound off for this screen.
		if (soundsEnabled && FallingMarblesApplication.masterVolume==0)	 {
			soundsEnabled=false;
		}
			
		if (soundsEnabled && bonusSound04!=null) {
			// Loops at 1.5x rate as the running sound while the count goes on.
			bonusSound04.setLooping(true);
			bonusSound04.setRate(1.5f);
			bonusSound04.play();
		}

		// Fires every 1/10 s and keeps repeating, so the callback keeps running after the count is
		// done.
		this.scene.registerUpdateHandler(new TimerHandler(1/ticksPerSecond, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				//increase total score
				tickCounter++;
				if (timePointsCounter < FallingMarblesGame.timeSurvived) {
					// For example, 45 seconds survived adds 1.5 per tick and reaches 45 on tick
					// 30; the clamp stops float rounding from overshooting. A target of 0 is never
					// advanced.
					timePointsCounter += FallingMarblesGame.timeSurvived/ totalScoreTicks;
					if (timePointsCounter>FallingMarblesGame.timeSurvived)
						timePointsCounter=FallingMarblesGame.timeSurvived;
					
					//play ticker sound
					if (soundsEnabled && bonusSound06!=null) {
						// The ticker sounds once per tick only while the time counter is still
						// rising.
						bonusSound06.play();
					}
				}
				if (bonusPointsCounter < FallingMarblesGame.bonusPoints) {
					bonusPointsCounter += FallingMarblesGame.bonusPoints/ totalScoreTicks;
					if (bonusPointsCounter>FallingMarblesGame.bonusPoints)
						bonusPointsCounter=FallingMarblesGame.bonusPoints;
				}
				if (comboBonusCounter < FallingMarblesGame.comboCounter) {
					comboBonusCounter += FallingMarblesGame.comboCounter/ totalScoreTicks;
					if (comboBonusCounter>FallingMarblesGame.comboCounter)
						comboBonusCounter=FallingMarblesGame.comboCounter;
					
					//play sound once half-way
					if (comboBonusCounter > FallingMarblesGame.comboCounter / 2.0f) {
                        if (soundsEnabled && bonusSound05!=null) {
                            if (!bonusSound05Played) {
                                bonusSound05.play();
                                bonusSound05Played = true;
                            }
                        }						
					}					
				}
				// Truncation shows a counter of 1.5 as 1.
				final int intCurrentTimeCount = (int)timePointsCounter;
				sb.setLength(0);
				sb.append(String.valueOf(intCurrentTimeCount));
				sb.append(timeString);
				sb.append(String.valueOf(intCurrentTimeCount*gameSettings.timeBonusPerSecond));
				
				timeText.setText(sb.toString());
				
				final int intCurrentBonusPointsCount = (int)bonusPointsCounter;
				bonusPointsText.setText(String.valueOf(intCurrentBonusPointsCount));
				
				final int intCurrentComboCount = (int)comboBonusCounter;
				sb.setLength(0);
				sb.append(String.valueOf(intCurrentComboCount));
				sb.append(comboString);
				sb.append(String.valueOf(intCurrentComboCount*gameSettings.bonusPerCombo));
				
				comboBonusText.setText(sb.toString());
				// The total uses the truncated time and combo counts but the raw bonus counter,
				// and then truncates the sum.
				totalPointsCounter = (int) ((intCurrentTimeCount*gameSettings.timeBonusPerSecond)+(intCurrentComboCount*gameSettings.bonusPerCombo)+bonusPointsCounter);
						
				totalPointsText.setText(String.valueOf(totalPointsCounter));

				// By the 31st tick every counter has been clamped to its target, so the total
				// shown and submitted is final.
				if (totalScorePopupShowed==false && tickCounter > totalScoreTicks) {
					//stop ticker sound
                    if (soundsEnabled) {
                        if (bonusSound04!=null){
                            bonusSound04.setLooping(false);
                        }
                        if (bonusSound06!=null) {
                            bonusSound06.setLooping(false);
                        }
                        if (bonusSound08!=null) {
                            bonusSound08.play();
                        }
                    }
					totalScorePopupShowed = true;
					
					final Text totalPointsPopupText = new Text(450, 240 + distanceBetweenRows*2, mFont, String.valueOf(totalPointsCounter),  HorizontalAlign.LEFT);
					
					//scale up to 3x, then back down to normal size
					final SequenceEntityModifier sm = new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(1,0.5f,3)),new ScaleModifier(1,3,1));
					totalPointsPopupText.registerEntityModifier(sm);
					totalPointsPopupText.setColor(1, 1, 1);
					totalPointsPopupText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); // alpha blending of the text
					scene.getLastChild().attachChild(totalPointsPopupText);
					
					// Because of the flag above, auto-submit runs at most once per screen.
					if (autoSubmit) {
						//submit score to scoreloop
						submitScore();
					}
				}
			}
		}));
		
		return scene;
	}

	/**
	 * Sends the final total as a double, with null as the second argument.
	 */
	private void doSubmitScore(){
		//submit to scoreloop
		ScoreloopManagerSingleton.get().onGamePlayEnded( Double.valueOf(totalPointsCounter), null );
	}

	@Override
	public void onLoadComplete() {
	}

	public void onResume() {
		super.onResume();
		// The view lookup is null-checked in case the layout has no submit button. With
		// auto-submit on, the button is greyed out and disabled.
		final TextView v = (TextView)findViewById(R.id.score_screen_submit_score);
		if (v!=null) {
			if (autoSubmit)	 {
				v.setEnabled(false);
				v.setTextColor(Color.GRAY);
			} else {
				v.setEnabled(true);
				v.setTextColor(Color.WHITE);
			}
		} 
	}
	
	public void onPause() {
		super.onPause();
		
		FallingMarblesApplication.trackerDispatch();
	}

	@Override
    public void onScoreSubmit( final int status, final Exception error ) {
        Toast toast;
        // Status 1 or 2 gives a short success toast, and any other value gives a long error toast;
        // the exception is not used.
        if(status == 1 || status == 2) {
        	//toast success message
        	toast = Toast.makeText( this, R.string.sl_score_successfully_submitted, Toast.LENGTH_SHORT );
        } else {
        	toast = Toast.makeText( this, R.string.sl_score_error_on_submit, Toast.LENGTH_LONG );
    	}
    	toast.show();
	}

	private void loadSounds(Engine engine) {
		// Sets soundsEnabled from the user options, and nothing is loaded when it is off.
		soundsEnabled = FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.USE_SOUNDS, UserOptions.default_use_sounds);
		if (soundsEnabled)	{
        	// Both factories read from "mfx/", since bonus08 is loaded as Music and the rest as
        	// Sound.
        	SoundFactory.setAssetBasePath("mfx/");
        	MusicFactory.setAssetBasePath("mfx/");
    		try {
    			// The null checks mean each effect is created only once, even if this method runs
    			// again.
    			if (bonusSound04 == null)	{
    				bonusSound04 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), this, "bonus04.ogg");
    				bonusSound04.setVolume(bonusVolume);
    			}

    			if (bonusSound05 == null)	{
    				bonusSound05 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), this, "bonus05.ogg");
    				bonusSound05.setVolume(bonusVolume);
    			}
    			
    			if (bonusSound06 == null)	{
					bonusSound06 = SoundFactory.createSoundFromAsset(engine.getSoundManager(), this, "bonus06.ogg");
					bonusSound06.setVolume(bonusVolume);
    			}
    			
				if (bonusSound08 == null) {
                    bonusSound08 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), this, "bonus08.ogg");
                    bonusSound08.setVolume(bonusVolume);
					bonusSound08.setLooping(false);			
				}
    		} catch (final IOException e) {
    			Debug.e(e);
    		}
    		
    		float soundFxVolume = (float)FallingMarblesApplication.userOptionsSp.getInt(UserOptions.SOUNDS_VOLUME, UserOptions.default_sounds_volume) / 100;
    		
    		//setup sound effects volume
    		engine.getSoundManager().setMasterVolume(FallingMarblesApplication.masterVolume * soundFxVolume);
    		// Both managers get master times effect volume, for example 1.0 with a stored 80 gives
    		// 0.8.
    		engine.getMusicManager().setMasterVolume(FallingMarblesApplication.masterVolume * soundFxVolume);
    		
		}
	}
	
	@Override
    protected int getLayoutID() {
        return R.layout.score_screen;
    }

    @Override
    protected int getRenderSurfaceViewID() {
    	return R.id.score_screen_rendersurfaceview;
	}

    /**
     * Each id is tested by its own if. Back just finishes, while retry finishes this screen and
     * starts a new game.
     */
    public void onClick(final View v) {
        final int viewId = v.getId();

        if (viewId == R.id.score_screen_back)
        	finish();
        
        if(viewId == R.id.score_screen_retry) {
        	FallingMarblesApplication.trackEvent("game", "restartGame", "restartGame", 0);
        	     	
        	finish();
        	startActivity(new Intent(this, FallingMarblesGame.class));
        }

		// Report score button handler
		if ( viewId == R.id.score_screen_submit_score ) {
			FallingMarblesApplication.trackEvent("score", "manualSubmit", "manualSubmit", 0);
			submitScore();
		}
        
        if ( viewId == R.id.score_screen_scores_btn ) {
        	FallingMarblesApplication.trackEvent("score", "afterGameViewScores", "afterGameViewScores", 0);
        	startActivity( new Intent( this, LeaderboardsScreenActivity.class ) );
        }
        
		if ( viewId == R.id.score_screen_fb_btn ) {
			FallingMarblesApplication.trackEvent("social", "viewFacebook", "viewFacebook", 0);
				
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.example/pages/ExampleStudio/000000000000000"));
			startActivity(browserIntent);
		}
        
    }
    
	private void submitScore() {
		// Posting runs the submit on the thread whose looper the handler was created with, instead
		// of inside the engine's timer callback.
		handler.post(	new Runnable() {
						public void run() {	doSubmitScore(); }
						});
	}

}
