package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's IEntityModifier: a change an entity runs on each of its updates until
 * it is finished. Listeners, auto-unregister and copying are left out.
 */
public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();
}
