package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager. No glyphs are rendered, so it tracks nothing. */
public class FontManager {
}
