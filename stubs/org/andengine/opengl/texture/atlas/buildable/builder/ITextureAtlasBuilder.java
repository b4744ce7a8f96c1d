package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/** Stand-in for AndEngine's ITextureAtlasBuilder: checks that the regions fit their atlas. */
public interface ITextureAtlasBuilder<S, T extends ITexture> {
	/**
	 * Takes finished regions rather than AndEngine's atlas sources with location callbacks, so
	 * nothing is placed.
	 */
	void build(T pTextureAtlas, List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
