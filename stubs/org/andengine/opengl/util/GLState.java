package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState. There is no GL, so it keeps no state. */
public class GLState {
	public void enableDither() {
	}
}
