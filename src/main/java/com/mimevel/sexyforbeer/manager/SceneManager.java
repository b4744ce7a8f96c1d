package com.mimevel.sexyforbeer.manager;

import com.mimevel.sexyforbeer.base.BaseScene;
import com.mimevel.sexyforbeer.scene.GameScene;
import com.mimevel.sexyforbeer.scene.MainMenuScene;
import com.mimevel.sexyforbeer.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Eager singleton that switches the engine between the splash, menu and game scenes. The menu
 * scene is created once and shown again after each game; each game gets a new GameScene.
 */
public class SceneManager {
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME,
	}

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	private void setScene(Engine engine, BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(ResourcesManager.getInstance().engine, menuScene);
		// The splash is no longer shown, so its texture can go.
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene = null;
	}

	public void loadGameScene(final Engine mEngine) {
		ResourcesManager.getInstance().unloadMenuTextures();
		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(mEngine, gameScene);
	}

	public void loadMenuScene(final Engine mEngine) {
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(mEngine, menuScene);
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
