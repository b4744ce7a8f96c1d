package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler: called on every update of what it is registered on. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
