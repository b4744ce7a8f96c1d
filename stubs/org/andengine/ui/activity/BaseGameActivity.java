package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. It creates the engine from onCreateEngineOptions,
 * shows a plain View in place of the render surface and hands its touches to the engine in camera
 * coordinates (origin bottom-left, y up), then runs onCreateResources, onCreateScene and
 * onPopulateScene. The engine runs while the activity is resumed. There is no GL surface, so
 * nothing is drawn; wake lock, sound and music are left out.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(final MotionEvent pMotionEvent) {
				final Camera camera = mEngine.getCamera();
				mEngine.onTouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * camera.getWidth() / getWidth(), (1 - pMotionEvent.getY() / getHeight()) * camera.getHeight());
				// Taken whatever the scene did with it, so that the moves and the release follow
				return true;
			}
		});
		onCreateResources(() -> onCreateScene(pScene -> {
			mEngine.setScene(pScene);
			onPopulateScene(pScene, () -> {
			});
		}));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
