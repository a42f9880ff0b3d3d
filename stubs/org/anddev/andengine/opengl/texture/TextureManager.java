/* Stand-in for the AndEngine 2D engine: keeps the textures loaded for an engine. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	/**
	 * False when the texture was already loaded.
	 */
	public boolean loadTexture(final Texture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean isTextureLoaded(final Texture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
