package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource. Only its name is used, as a type argument. */
public interface IBitmapTextureAtlasSource {
}
