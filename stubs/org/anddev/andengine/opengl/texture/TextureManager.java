/* Stand-in for the AndEngine 2D engine: loads textures for an engine. Nothing is drawn here, so
 * nothing is kept. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
	}
}
