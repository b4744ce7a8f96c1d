package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: its size is one tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
}
