/* Stand-in for the AndEngine 2D engine: a scene background tiled with an image. No drawing. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Loads the image into a texture of its own size and keeps the area it would cover.
 */
public class RepeatingSpriteBackground {

	private final float mWidth;
	private final float mHeight;
	private final TextureRegion mTextureRegion;

	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager,
			final ITextureSource pTextureSource) {
		this.mWidth = pCameraWidth;
		this.mHeight = pCameraHeight;
		final Texture texture = new Texture(pTextureSource.getWidth(), pTextureSource.getHeight(), TextureOptions.DEFAULT);
		this.mTextureRegion = TextureRegionFactory.createFromSource(texture, pTextureSource, 0, 0);
		pTextureManager.loadTexture(texture);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
