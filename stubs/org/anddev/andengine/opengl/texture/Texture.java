/* Stand-in for the AndEngine 2D engine: a texture atlas. Nothing is drawn here, so nothing is kept. */
package org.anddev.andengine.opengl.texture;

public class Texture {

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
