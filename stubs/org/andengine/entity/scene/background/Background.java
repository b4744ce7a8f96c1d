package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

/** Stand-in for AndEngine's Background. Nothing is drawn, so the colour is not kept. */
public class Background {
	public Background(final Color pColor) {
	}
}
