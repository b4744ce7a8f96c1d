package org.andengine.engine.options;

/** Stand-in for AndEngine's ScreenOrientation. The manifest sets the real orientation. */
public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
