/* Stand-in for the AndEngine 2D engine: changes an entity over time, with the entity's updates. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {

	/**
	 * Returns the seconds used, less than given when the modifier ends within them.
	 */
	public float onUpdate(float pSecondsElapsed, IEntity pEntity);

	public boolean isFinished();
}
