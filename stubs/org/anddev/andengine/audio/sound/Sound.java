/* Stand-in for the AndEngine 2D engine: a sound from the assets. Nothing is played; the state is kept. */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
