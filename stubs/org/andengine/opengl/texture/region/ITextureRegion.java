package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's ITextureRegion: the size of an image and the texture that holds it. */
public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITexture getTexture();
}
