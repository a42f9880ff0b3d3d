/* Stand-in for the AndEngine 2D engine: a scene of menu items that calls back when one is tapped. */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/**
 * One layer holding the items. buildAnimations stacks them top to bottom in the order added,
 * without gaps, the stack centred on the camera centre. A touch inside an item (camera
 * coordinates) calls the listener with the point relative to the item's top left corner.
 */
public class MenuScene extends Scene {

	public interface IOnMenuItemClickListener {

		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.getLastChild().attachChild(pMenuItem);
	}

	public IMenuItem getMenuItem(final int pIndex) {
		return this.mMenuItems.get(pIndex);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void buildAnimations() {
		float totalHeight = 0;
		for (final IMenuItem menuItem : this.mMenuItems) {
			totalHeight += menuItem.getHeight();
		}
		float y = this.mCamera.getCenterY() - totalHeight / 2;
		for (final IMenuItem menuItem : this.mMenuItems) {
			menuItem.setPosition(this.mCamera.getCenterX() - menuItem.getWidth() / 2, y);
			y += menuItem.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final float pX, final float pY) {
		if (super.onSceneTouchEvent(pX, pY)) {
			return true;
		}
		for (final IMenuItem menuItem : new ArrayList<IMenuItem>(this.mMenuItems)) {
			if (menuItem.isVisible() && menuItem.contains(pX, pY)) {
				return this.mOnMenuItemClickListener != null
						&& this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pX - menuItem.getX(), pY - menuItem.getY());
			}
		}
		return false;
	}
}
