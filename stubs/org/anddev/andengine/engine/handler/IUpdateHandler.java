/* Stand-in for the AndEngine 2D engine: something updated on every engine tick. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(float pSecondsElapsed);
}
