/* Stand-in for the AndEngine 2D engine: a node of the scene graph. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;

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

	public IEntity getFirstChild();

	public IEntity getLastChild();

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

	public boolean isVisible();

	public void setVisible(boolean pVisible);

	public void setColor(float pRed, float pGreen, float pBlue);

	public float getScaleX();

	public float getScaleY();

	public void setScale(float pScale);

	public void setScale(float pScaleX, float pScaleY);

	public float getRotation();

	public void setRotation(float pRotation);

	public void onUpdate(float pSecondsElapsed);
}
