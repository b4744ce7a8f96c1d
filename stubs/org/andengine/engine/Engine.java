package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine. It updates 60 times a second on the main thread's Looper (no
 * update thread, no GL thread): first its own update handlers, then the scene, then the camera
 * with its HUD. Touches in camera coordinates go to the scene in scene coordinates. Sound, music,
 * sensors and drawing are left out.
 */
public class Engine {
	private static final int UPDATES_PER_SECOND = 60;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mStartTime;
	private long mUpdates;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			onUpdate(1f / UPDATES_PER_SECOND);
			mHandler.postAtTime(this, mStartTime + ++mUpdates * 1000 / UPDATES_PER_SECOND);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		stop();
		mStartTime = SystemClock.uptimeMillis();
		mUpdates = 0;
		mHandler.post(mUpdateRunnable);
	}

	public void stop() {
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/** Takes a touch in camera coordinates (origin bottom-left, y up). */
	public void onTouchEvent(final int pAction, final float pX, final float pY) {
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(pAction, mCamera.getXMin() + pX, mCamera.getYMin() + pY));
		}
	}
}
