package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas: keeps its regions until build checks that they fit. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	<R extends ITextureRegion> R addTextureRegion(final R pTextureRegion) {
		mTextureRegions.add(pTextureRegion);
		return pTextureRegion;
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		// Only checks sizes and keeps the list; AndEngine packs the regions, clears its list and
		// returns the atlas.
		pTextureAtlasBuilder.build(this, mTextureRegions);
	}
}
