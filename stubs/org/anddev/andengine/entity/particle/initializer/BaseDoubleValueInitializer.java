/* Stand-in for the AndEngine 2D engine: sets up a new particle from two random values. */
package org.anddev.andengine.entity.particle.initializer;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

/**
 * A and B are each drawn uniformly between their own bounds, then handed to the subclass.
 */
public abstract class BaseDoubleValueInitializer {

	private static final Random RANDOM = new Random();

	private final float mMinValueA;
	private final float mMaxValueA;
	private final float mMinValueB;
	private final float mMaxValueB;

	public BaseDoubleValueInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB, final float pMaxValueB) {
		this.mMinValueA = pMinValueA;
		this.mMaxValueA = pMaxValueA;
		this.mMinValueB = pMinValueB;
		this.mMaxValueB = pMaxValueB;
	}

	public void onInitializeParticle(final Particle pParticle) {
		final float valueA = this.mMinValueA + RANDOM.nextFloat() * (this.mMaxValueA - this.mMinValueA);
		final float valueB = this.mMinValueB + RANDOM.nextFloat() * (this.mMaxValueB - this.mMinValueB);
		this.onInitializeParticle(pParticle, valueA, valueB);
	}

	protected abstract void onInitializeParticle(Particle pParticle, float pValueA, float pValueB);
}
