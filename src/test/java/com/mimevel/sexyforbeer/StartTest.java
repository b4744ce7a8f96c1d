/*
 * Tests start-up. At 1 s the splash must be both current and the engine's scene. Once the 2-second
 * splash timer has fired, the menu must replace it, with an 800-wide background sprite and three
 * level items. By then the splash region is released and the fonts are loaded.
 */
package com.mimevel.sexyforbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager;
import com.mimevel.sexyforbeer.scene.MainMenuScene;
import com.mimevel.sexyforbeer.scene.SplashScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void showsTheSplashThenTheMainMenu() {
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		Play.idle(1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		assertSame(activity.getEngine().getScene(), SceneManager.getInstance().getCurrentScene());

		// The total is now 2.5 s, past the 2-second splash timer.
		Play.idle(1.5);
		final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		assertSame(menu, activity.getEngine().getScene());
		assertEquals(800, Play.children(menu, Sprite.class).get(0).getWidth(), 0);
		assertEquals(3, Play.children((MenuScene) menu.getChildScene(), IMenuItem.class).size());
		// createMenuScene unloads the splash, and this expects that to leave splash_region null.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertNotNull(ResourcesManager.getInstance().font);
		assertNotNull(ResourcesManager.getInstance().GameOverFont);
		assertNotNull(ResourcesManager.getInstance().GirlFont);
	}
}
