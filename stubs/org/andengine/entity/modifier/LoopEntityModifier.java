package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes, for
 * ever. Loop counts and listeners are left out.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (mEntityModifier.isFinished()) {
			mEntityModifier.reset();
		}
	}

	public boolean isFinished() {
		return false;
	}

	public void reset() {
		mEntityModifier.reset();
	}
}
