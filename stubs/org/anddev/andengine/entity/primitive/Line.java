/* Stand-in for the AndEngine 2D engine: a straight line between two points. No drawing. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

/**
 * Its position is the first point.
 */
public class Line extends Entity {

	private final float mX2;
	private final float mY2;
	private final float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mLineWidth = pLineWidth;
	}
}
