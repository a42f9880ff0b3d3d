/*
 * Sets each new particle's velocity to a random direction, with magnitude pVelocityA. The
 * direction comes from one static Random shared by every instance. The direction is picked in
 * whole degrees and then converted into x and y components.
 */
package org.anddev.andengine.entity.particle.initializer;

import java.util.Random;

import org.anddev.andengine.entity.particle.Particle;

public class RandomVelocityInitializer extends BaseDoubleValueInitializer {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final Random random = new Random();

	// ===========================================================
	// Fields
	// ===========================================================

	// ===========================================================
	// Constructors
	// ===========================================================

	public RandomVelocityInitializer(final float pMinValueA, final float pMaxValueA, final float pMinValueB, final float pMaxValueB) {
		super(pMinValueA, pMaxValueA, pMinValueB, pMaxValueB);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onInitializeParticle(final Particle pParticle, final float pVelocityA, final float pVelocityB) {
		// nextInt(360) returns 0 to 359, so there are 360 possible directions, one degree apart.
		final int randomDegrees = RandomVelocityInitializer.random.nextInt(360);
		final double randomRadians = Math.toRadians(randomDegrees);
		// Converts polar form to x and y. For example, speed 10 at 90 degrees gives about (0, 10),
		// because the cosine term is only near zero after rounding.
		pParticle.getPhysicsHandler().setVelocity((float) (pVelocityA * Math.cos(randomRadians)), (float) (pVelocityA * Math.sin(randomRadians)));
	}

	// ===========================================================
	// Methods
	// ===========================================================

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
