package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a size and whether it is loaded. It keeps no pixels. */
public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();

	boolean isLoadedToHardware();
}
