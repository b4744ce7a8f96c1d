/*
 * Splash scene: a single sprite at 400, 240, the middle of the 800x480 camera, and no back-key or
 * score behaviour. SceneManager shows it first and disposes of it once the main menu is set.
 */
package com.mimevel.sexyforbeer.scene;

import com.mimevel.sexyforbeer.base.BaseScene;
import com.mimevel.sexyforbeer.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		// ResourcesManager.loadSplashScreen must have run first.
		attachChild(new Sprite(400, 240, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The splash texture is released by ResourcesManager.unloadSplashScreen.
	}

	@Override
	public void addToScore(final int points) {

	}
}
