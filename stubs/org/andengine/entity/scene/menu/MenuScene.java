package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's MenuScene: its items are children placed inside it. Touching an item
 * selects it, and releasing the touch on it unselects it and calls the click listener with it. The
 * menu animator is left out: buildAnimations places nothing, and the callers place every item.
 */
public class MenuScene extends Scene {
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	public MenuScene(final Camera pCamera) {
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
	}

	public void buildAnimations() {
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		IMenuItem touched = null;
		for (final IMenuItem menuItem : mMenuItems) {
			if (menuItem.contains(x, y)) {
				touched = menuItem;
			}
		}
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
		}
		mSelectedMenuItem = pSceneTouchEvent.isActionUp() ? null : touched;
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onSelected();
		}
		if (touched != null && pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
			final float[] local = touched.convertSceneCoordinatesToLocalCoordinates(x, y);
			return mOnMenuItemClickListener.onMenuItemClicked(this, touched, local[0], local[1]);
		}
		return touched != null;
	}
}
