/* Stand-in for the AndEngine 2D engine: an entity with a width and height. No drawing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;

/**
 * x and y are the top left corner of the unscaled shape; scale and rotation (degrees) act about its
 * centre. Only the shape's own position counts, not its parents'.
 */
public class RectangularShape extends Entity {

	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/**
	 * True when the point lies in the scaled and rotated rectangle, edges included.
	 */
	public boolean contains(final float pX, final float pY) {
		final double rotation = Math.toRadians(this.mRotation);
		final double cos = Math.cos(rotation);
		final double sin = Math.sin(rotation);
		final double dx = pX - (this.mX + this.mWidth / 2);
		final double dy = pY - (this.mY + this.mHeight / 2);
		final double localX = dx * cos + dy * sin;
		final double localY = -dx * sin + dy * cos;
		return Math.abs(localX) <= Math.abs(this.getWidthScaled() / 2) && Math.abs(localY) <= Math.abs(this.getHeightScaled() / 2);
	}

	/**
	 * True when the two scaled and rotated rectangles overlap or touch: neither has an edge
	 * direction along which the two are apart (separating axis test).
	 */
	public boolean collidesWith(final RectangularShape pOther) {
		final float[] corners = this.getCorners();
		final float[] otherCorners = pOther.getCorners();
		return !hasSeparatingAxis(corners, otherCorners) && !hasSeparatingAxis(otherCorners, corners);
	}

	/**
	 * The four corners, x and y in turn, going round the rectangle.
	 */
	private float[] getCorners() {
		final double rotation = Math.toRadians(this.mRotation);
		final double cos = Math.cos(rotation);
		final double sin = Math.sin(rotation);
		final float centerX = this.mX + this.mWidth / 2;
		final float centerY = this.mY + this.mHeight / 2;
		final float halfWidth = this.getWidthScaled() / 2;
		final float halfHeight = this.getHeightScaled() / 2;
		final float[] signs = { -1, -1, 1, -1, 1, 1, -1, 1 };
		final float[] corners = new float[8];
		for (int i = 0; i < 8; i += 2) {
			final double dx = signs[i] * halfWidth;
			final double dy = signs[i + 1] * halfHeight;
			corners[i] = (float) (centerX + dx * cos - dy * sin);
			corners[i + 1] = (float) (centerY + dx * sin + dy * cos);
		}
		return corners;
	}

	/**
	 * Tries the normals of the first rectangle's two edge directions.
	 */
	private static boolean hasSeparatingAxis(final float[] pCorners, final float[] pOtherCorners) {
		for (int edge = 0; edge < 2; edge++) {
			final float axisX = -(pCorners[2 * edge + 3] - pCorners[2 * edge + 1]);
			final float axisY = pCorners[2 * edge + 2] - pCorners[2 * edge];
			float min = Float.MAX_VALUE;
			float max = -Float.MAX_VALUE;
			float otherMin = Float.MAX_VALUE;
			float otherMax = -Float.MAX_VALUE;
			for (int i = 0; i < 8; i += 2) {
				final float projection = pCorners[i] * axisX + pCorners[i + 1] * axisY;
				min = Math.min(min, projection);
				max = Math.max(max, projection);
				final float otherProjection = pOtherCorners[i] * axisX + pOtherCorners[i + 1] * axisY;
				otherMin = Math.min(otherMin, otherProjection);
				otherMax = Math.max(otherMax, otherProjection);
			}
			if (max < otherMin || otherMax < min) {
				return true;
			}
		}
		return false;
	}
}
