/* Stand-in for the AndEngine 2D engine: an audio manager, keeping only the master volume. */
package org.anddev.andengine.audio;

public class BaseAudioManager {

	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
