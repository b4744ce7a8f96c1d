package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font: loading it loads its texture. Glyphs and their metrics are left out. */
public class Font {
	private final ITexture mTexture;

	public Font(final ITexture pTexture) {
		mTexture = pTexture;
	}

	public void load() {
		mTexture.load();
	}
}
