/* Stand-in for the AndEngine 2D engine: the root of what the engine updates, with its layers. */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;

/**
 * The layers are plain entities attached as children. A child scene set with modal update stops
 * this scene's own update handlers, modifiers and children until it is cleared; the child scene
 * itself is updated after them on every tick.
 */
public class Scene extends Entity {

	private RepeatingSpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;

	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			this.attachChild(new Entity());
		}
	}

	public void setBackground(final RepeatingSpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		this.clearChildScene();
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalUpdate = pModalUpdate;
	}

	public void clearChildScene() {
		if (this.mChildScene != null) {
			this.mChildScene.mParentScene = null;
			this.mChildScene = null;
		}
	}

	/**
	 * Clears this scene's own child scene and takes this scene off its parent.
	 */
	public void back() {
		final Scene parentScene = this.mParentScene;
		this.clearChildScene();
		if (parentScene != null) {
			parentScene.clearChildScene();
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChildScene == null || !this.mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		final Scene childScene = this.mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch in camera coordinates. A plain scene only hands it to its child scene; true when
	 * something used it.
	 */
	public boolean onSceneTouchEvent(final float pX, final float pY) {
		final Scene childScene = this.mChildScene;
		return childScene != null && childScene.onSceneTouchEvent(pX, pY);
	}
}
