package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator. Rather than pass every call on to the item, it
 * holds the item as its only child, filling it, so that its position and scale are the item's on
 * screen. It starts at the unselected scale.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		pMenuItem.setPosition(getWidth() / 2, getHeight() / 2);
		attachChild(pMenuItem);
		setScale(pUnselectedScale);
	}

	public int getID() {
		return mMenuItem.getID();
	}

	public void onSelected() {
		setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	public void onUnselected() {
		setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}
}
