/* Stand-in for the AndEngine 2D engine: the music manager, keeping the master volume. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
