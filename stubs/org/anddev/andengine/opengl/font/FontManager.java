/* Stand-in for the AndEngine 2D engine: loads fonts for an engine. Nothing is drawn here, so
 * nothing is kept. */
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
