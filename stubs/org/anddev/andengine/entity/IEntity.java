/* Stand-in for the AndEngine 2D engine: a node of the scene graph. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Declares far fewer members than AndEngine's IEntity, which also has rotation and colour methods.
 */
public interface IEntity {

	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public IEntity getParent();

	public void setParent(IEntity pParent);

	public void attachChild(IEntity pEntity);

	public boolean detachChild(IEntity pEntity);

	public IEntity getChild(int pIndex);

	public int getChildCount();

	public IEntity getLastChild();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean isVisible();

	public float getScaleX();

	public void setScale(float pScale);

	public void onUpdate(float pSecondsElapsed);
}
