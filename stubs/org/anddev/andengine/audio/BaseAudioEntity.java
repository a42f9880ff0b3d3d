/* Stand-in for the AndEngine 2D engine: a sound or music. Nothing is played; the state is kept. */
package org.anddev.andengine.audio;

/**
 * play starts from the beginning, pause holds, resume goes on after a pause, stop ends. With no
 * real playback a started track stays playing until it is paused or stopped.
 */
public class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private float mVolume = 1;
	private float mRate = 1;

	public void play() {
		this.mPlaying = true;
		this.mPaused = false;
	}

	public void stop() {
		this.mPlaying = false;
		this.mPaused = false;
	}

	public void pause() {
		if (this.mPlaying) {
			this.mPlaying = false;
			this.mPaused = true;
		}
	}

	public void resume() {
		if (this.mPaused) {
			this.mPlaying = true;
			this.mPaused = false;
		}
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}
}
