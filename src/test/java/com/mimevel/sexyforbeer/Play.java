package com.mimevel.sexyforbeer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager;
import com.mimevel.sexyforbeer.scene.GameScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;

/** Plays the game as a person would: starts it, waits, touches the screen in camera coordinates. */
public class Play {
	/** Starts the game and waits for the main menu */
	public static void start() {
		Robolectric.buildActivity(GameActivity.class).setup();
		idle(3);
	}

	/** Touches a level's item on the main menu: 100 right of where MainMenuScene places it */
	public static GameScene chooseLevel(final int level) {
		tap(new float[] { 215, 401, 593 }[level - 1], 264);
		idle(1);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	/** Only one game runs at a time: another level is chosen from the menu, not from a new start. */
	public static GameScene startLevel(final int level) {
		start();
		return chooseLevel(level);
	}

	public static void back() {
		ResourcesManager.getInstance().activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static void idle(final double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Touches the running game's screen at a point in camera coordinates */
	public static void touch(final int action, final float x, final float y) {
		final View view = ((ViewGroup) ResourcesManager.getInstance().activity.findViewById(android.R.id.content)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800, (1 - y / 480) * view.getHeight(), 0));
	}

	public static void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The score that the HUD shows */
	public static String score() {
		return ((Text) ResourcesManager.getInstance().camera.getHUD().getChildByIndex(0)).getText().toString();
	}

	/** The texts shown in a scene */
	public static List<String> texts(final Entity parent) {
		final List<String> texts = new ArrayList<String>();
		for (final Text text : children(parent, Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	public static <T> List<T> children(final Entity parent, final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}
}
