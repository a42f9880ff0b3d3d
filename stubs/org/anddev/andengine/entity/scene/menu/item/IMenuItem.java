/* Stand-in for the AndEngine 2D engine: an entry of a menu scene. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {

	public int getID();

	public float getWidth();

	public float getHeight();

	public boolean contains(float pX, float pY);
}
