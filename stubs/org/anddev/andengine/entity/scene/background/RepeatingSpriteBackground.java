/* Stand-in for the AndEngine 2D engine: a scene background tiled with an image. No drawing. */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Keeps the image's region and the area it would cover.
 */
public class RepeatingSpriteBackground {

	private final float mWidth;
	private final float mHeight;
	private final TextureRegion mTextureRegion;

	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager,
			final ITextureSource pTextureSource) {
		this.mWidth = pCameraWidth;
		this.mHeight = pCameraHeight;
		this.mTextureRegion = TextureRegionFactory.createFromSource(pTextureSource);
	}
}
