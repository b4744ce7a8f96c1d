package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: the share of a change done after the time elapsed. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
