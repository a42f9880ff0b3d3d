/* Stand-in for the AndEngine 2D engine: how the screen is kept on while a game activity runs. */
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_DIM
}
