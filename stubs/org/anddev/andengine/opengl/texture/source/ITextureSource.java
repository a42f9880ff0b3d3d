/* Stand-in for the AndEngine 2D engine: an image a texture region is made from. */
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {

	public int getWidth();

	public int getHeight();
}
