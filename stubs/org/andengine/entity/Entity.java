package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Stand-in for AndEngine's Entity, GLES2-AnchorCenter flavour: y points up, and the position is
 * where the anchor centre (by default the middle) stands in the parent. Local coordinates start at
 * the entity's bottom-left corner, and scale works about the middle. It keeps position, size,
 * scale, alpha, visibility and children, and runs modifiers and update handlers. Left out:
 * rotation, skew, colour, z-order, tags and all drawing.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScale = 1;
	private float mAlpha = 1;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getScaleX() {
		return mScale;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		mAnchorCenterX = pAnchorCenterX;
		mAnchorCenterY = pAnchorCenterY;
	}

	public void setParent(final IEntity pEntity) {
		mParent = pEntity;
	}

	public void attachChild(final IEntity pEntity) {
		pEntity.setParent(this);
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Modifiers, then update handlers, then the children by index. The lists are copied or read by
	 * index so that what the pass adds or removes breaks nothing.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float x = mX + (0.5f - mAnchorCenterX) * mWidth + (pX - mWidth / 2) * mScale;
		final float y = mY + (0.5f - mAnchorCenterY) * mHeight + (pY - mHeight / 2) * mScale;
		return (mParent == null) ? new float[] { x, y } : mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (mParent == null) ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return new float[] { (parent[0] - mX - (0.5f - mAnchorCenterX) * mWidth) / mScale + mWidth / 2,
				(parent[1] - mY - (0.5f - mAnchorCenterY) * mHeight) / mScale + mHeight / 2 };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** Compares the two entities' boxes in scene coordinates, scale included. */
	public boolean collidesWith(final IEntity pOtherEntity) {
		final float[] min = convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] max = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
		final float[] otherMin = pOtherEntity.convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] otherMax = pOtherEntity.convertLocalCoordinatesToSceneCoordinates(pOtherEntity.getWidth(), pOtherEntity.getHeight());
		return min[0] < otherMax[0] && otherMin[0] < max[0] && min[1] < otherMax[1] && otherMin[1] < max[1];
	}
}
