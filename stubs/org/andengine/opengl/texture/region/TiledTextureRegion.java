package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion: the size given is one tile's. Tile switching is left out. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight) {
		super(pTexture, pTileWidth, pTileHeight);
	}
}
