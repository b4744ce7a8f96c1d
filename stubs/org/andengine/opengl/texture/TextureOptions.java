package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: the named options only, with no GL filters behind them. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
