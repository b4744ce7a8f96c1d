package com.mimevel.sexyforbeer.base;

import com.mimevel.sexyforbeer.GameActivity;
import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scene base. The fields are taken from ResourcesManager, so prepareManager must have run. The
 * constructor calls createScene before the subclass's own field initialisers run: a field that
 * createScene sets must have no initialiser of its own.
 */
public abstract class BaseScene extends Scene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected BoundCamera camera;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	// ---------------------------------------------
	// ABSTRACTION
	// ---------------------------------------------

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();

	/* Called by a caught beer on whatever scene is current */
	public abstract void addToScore(int points);
}
