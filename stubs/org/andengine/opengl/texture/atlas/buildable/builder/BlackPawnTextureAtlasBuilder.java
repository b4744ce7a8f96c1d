package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder. No pixels are packed: it fails, as the
 * packing would, when a region with its spacing and padding is larger than the atlas or all of
 * them together cover more than its area. Regions that pass this check could still fail to pack.
 */
public class BlackPawnTextureAtlasBuilder<S, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	public void build(final T pTextureAtlas, final List<ITextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		final int width = pTextureAtlas.getWidth() - 2 * mTextureAtlasBorderSpacing;
		final int height = pTextureAtlas.getHeight() - 2 * mTextureAtlasBorderSpacing;
		final int extra = mTextureAtlasSourceSpacing + 2 * mTextureAtlasSourcePadding;
		long area = 0;
		for (final ITextureRegion textureRegion : pTextureRegions) {
			final float regionWidth = textureRegion.getWidth() + extra;
			final float regionHeight = textureRegion.getHeight() + extra;
			if (regionWidth > width || regionHeight > height) {
				throw new TextureAtlasBuilderException("A region of " + regionWidth + "x" + regionHeight + " does not fit " + width + "x" + height);
			}
			area += (long) (regionWidth * regionHeight);
		}
		if (area > (long) width * height) {
			throw new TextureAtlasBuilderException("The regions cover " + area + " pixels, more than " + width + "x" + height);
		}
	}
}
