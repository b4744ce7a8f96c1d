package org.andengine.engine.camera;

/** Stand-in for AndEngine's BoundCamera: while the bounds are on, the view stays inside them. */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (mBoundsEnabled) {
			super.setCenter(bound(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()), bound(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	/**
	 * Bounds narrower than the view pin it to their low edge in this stub; AndEngine's BoundCamera
	 * centres the view on such bounds instead.
	 */
	private static float bound(final float pCenter, final float pMin, final float pMax, final float pSize) {
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
