/* Stand-in for the AndEngine 2D engine: a music track from the assets. Nothing is played; the state is kept. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
