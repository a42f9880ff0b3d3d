/* Stand-in for the AndEngine 2D engine: scales an entity from one value to another, linearly. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * This stub is linear, with no ease function, listener or reset, unlike AndEngine's ScaleModifier.
 */
public class ScaleModifier implements IEntityModifier {

	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;
	private boolean mFinished;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this.mDuration = pDuration;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		final float progress = this.mDuration > 0 ? this.mSecondsElapsed / this.mDuration : 1;
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * progress);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
