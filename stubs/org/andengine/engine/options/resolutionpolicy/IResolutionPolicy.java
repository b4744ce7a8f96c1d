package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's IResolutionPolicy. There is no render surface to measure. */
public interface IResolutionPolicy {
}
