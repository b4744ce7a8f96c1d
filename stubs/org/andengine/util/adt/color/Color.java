package org.andengine.util.adt.color;

/** Stand-in for AndEngine's Color. Nothing is drawn, so a colour keeps no channels. */
public class Color {
	public static final Color TRANSPARENT = new Color();
}
