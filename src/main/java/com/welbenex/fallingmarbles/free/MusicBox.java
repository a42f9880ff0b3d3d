/*
 * Keeps a playlist of AndEngine music tracks loaded from one asset directory and plays them one
 * after another, either in list order with wrap-around or picking at random. loadMusic fills the
 * list, play sets the volume and starts the first track, and checkForNextTrack has to be polled so
 * that a new track starts when the current one ends. The playing and pause flags record the state
 * that pause, resume and stop act on. Every action is gated on musicEnabled, which is read from
 * the user options when the object is built.
 */
package com.welbenex.fallingmarbles.free;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;

public class MusicBox {

	private final Random rand = new Random();
	private boolean playing = false;
	private boolean pause = false;
	public boolean playInOrder = true;
	
	/**
	 * -1 means no track has been chosen yet; play resets it to -1 so that in-order mode's
	 * increment lands on index 0.
	 */
	private int currentTrack = -1;
	List<Music> playList = new ArrayList<Music>();

	public boolean musicEnabled = false;
	private float musicVolume = 0.3f;
	
	private final Activity activity;
    
	public MusicBox (Activity activity) {
        this.activity = activity;
		musicEnabled = FallingMarblesApplication.userOptionsSp.getBoolean(UserOptions.USE_MUSIC, UserOptions.default_use_music);
	}
	
	public void loadMusic(String dir,Engine engine,boolean reload) {
		try {
			// With reload false nothing is listed or loaded, and the playlist keeps whatever it
			// already holds.
			if (!reload)
				return;
			
			String[] list = activity.getAssets().list(dir);
		    if (list != null && list.length>0) {
		    	
		    	// The names returned by list() are relative to dir, so the factory's base path has
		    	// to point there before any track is created.
		    	MusicFactory.setAssetBasePath(dir+"/");
			
				for (String m: list) {
					// A name containing "ogg" anywhere is taken, for example "theme.ogg".
					if (m.contains("ogg")) {
						Music music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, m);
						music.setVolume(musicVolume);
						playList.add(music);
					}
				}
			}		
		} catch (final IOException e) {
            e.printStackTrace();
        }
        
	}
	
    public void pause() {
    	// Requiring playing means currentTrack was set by play, so the index is valid.
    	if (musicEnabled && playing) {
    		pause = true;
    		playList.get(currentTrack).pause();
    	} 
    }
    
    public void resume() {
    	if (musicEnabled && pause) {
    		pause = false;
    		playList.get(currentTrack).resume();
    	}
    }
    
    public void stop() {
    	if (musicEnabled && playing) {
    		playing = false;
    		playList.get(currentTrack).stop();
    	}
    }

	public void play(Engine mEngine) {
		if (musicEnabled && FallingMarblesApplication.masterVolume>0) {
			if (!playing)	{
				if (playList.size()>0) {
					playing = true;
					//set user music volume (setVolume acts only once playing is set)
					float songVolume = (float)FallingMarblesApplication.userOptionsSp.getInt(UserOptions.MUSIC_VOLUME, UserOptions.default_music_volume) / 100;
					setVolume(mEngine, songVolume);
					currentTrack = -1;
					playNext();
				}
			}
		}		
	}
    
	public final void setVolume(Engine mEngine,float val) {
		//set volume (val is a fraction of the master volume)
		if (musicEnabled && playing)
			mEngine.getMusicManager().setMasterVolume(FallingMarblesApplication.masterVolume * val);
	}
	
	private void playNext() {
        if (musicEnabled) {
    		if (playInOrder) {
    			currentTrack+=1;
    			// With three tracks the index runs 0, 1, 2 and then wraps from 3 back to 0.
    			if (currentTrack == playList.size())
                    currentTrack = 0;
    		} else {
    			// The index is in [0, size), and the same track can be picked twice in a row.
    			currentTrack = rand.nextInt(playList.size());
    		}
    		
    		playList.get(currentTrack).play();
        }
	}
	
	/**
	 * Intended to be polled. Once the current track is no longer playing, the next one starts. A
	 * paused track is left as it is.
	 */
	public void checkForNextTrack() {
        if (musicEnabled && playing && !pause)
            if (!playList.get(currentTrack).isPlaying()) 
                playNext();
	}
	
}
