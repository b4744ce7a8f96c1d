package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager. There is no GL, so it tracks nothing. */
public class TextureManager {
}
