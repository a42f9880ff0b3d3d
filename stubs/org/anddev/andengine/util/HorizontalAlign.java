/* Stand-in for the AndEngine 2D engine: how the lines of a text are aligned. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT,
	CENTER,
	RIGHT
}
