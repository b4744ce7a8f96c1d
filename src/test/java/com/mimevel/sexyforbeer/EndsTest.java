/*
 * Tests how a game ends by playing it through Play. Reaching 2000 points switches the girl and
 * pauses the beers, and 10000 points completes the level. Three misses or a fall off the screen
 * end the game, and the message depends on the level and the score. Replay and the back key lead
 * back to the menu, the back key on the menu exits, and one test checks which sound plays. The
 * tests read and write GameScene's static fields, so any value a test changes must be put back.
 */
package com.mimevel.sexyforbeer;

import static android.view.MotionEvent.ACTION_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager;
import com.mimevel.sexyforbeer.object.BeerSprite;
import com.mimevel.sexyforbeer.object.Player;
import com.mimevel.sexyforbeer.scene.GameScene;
import com.mimevel.sexyforbeer.scene.MainMenuScene;

import java.security.Permission;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EndsTest {
	/* Level 1's children, in the order of its file */
	private static final int GIRL1_1 = 12;
	private static final int BOTTLE_ONE = 14;
	/**
	 * The first of three health bars, children 19 to 21, which visibleHealthBars walks.
	 */
	private static final int HEALTH_BARS = 19;

	/**
	 * MilliSecondsToPause is static, so the 100 ms set by the first test would carry into later
	 * tests without this reset to 4000.
	 */
	@After
	public void restorePause() {
		GameScene.MilliSecondsToPause = 4000;
	}

	/**
	 * Gives 3 at the start of a game and 0 once three beers have been missed.
	 */
	private static int visibleHealthBars(final GameScene game) {
		int visible = 0;
		for (int i = HEALTH_BARS; i < HEALTH_BARS + 3; i++) {
			visible += ((Entity) game.getChildByIndex(i)).isVisible() ? 1 : 0;
		}
		return visible;
	}

	@Test
	public void at2000PointsTheGirlSwitchesAndTheBeersPauseThenSpeedUp() throws InterruptedException {
		final GameScene game = Play.startLevel(1);
		final BeerSprite beer = Play.children(game, BeerSprite.class).get(0);
		game.addToScore(2000);
		Play.idle(0.5);
		assertFalse(((Entity) game.getChildByIndex(GIRL1_1)).isVisible());
		assertTrue(((Entity) game.getChildByIndex(GIRL1_1 - 1)).isVisible());
		// A speed of 0 is the pause: the beer's height must stay the same over the next half
		// second.
		assertEquals(0, GameScene.currentspeed, 0);
		final float pausedY = beer.getY();
		Play.idle(0.5);
		assertEquals(pausedY, beer.getY(), 0);
		assertTrue(((Entity) game.getChildByIndex(BOTTLE_ONE)).getAlpha() > 0);

		// The pause is counted in real milliseconds.
		GameScene.MilliSecondsToPause = 100;
		// A real sleep, because idle only advances the Looper's clock. 150 ms is past the
		// shortened 100 ms pause, so the next update ends the pause.
		Thread.sleep(150);
		Play.idle(0.1);
		assertEquals(2.07f, GameScene.currentspeed, 0);
		assertTrue(beer.getY() < pausedY);
	}

	@Test
	public void threeMissedBeersEndTheGame() {
		final GameScene game = Play.startLevel(1);
		final Player player = Play.children(game, Player.class).get(0);
		// At the platform's left end, where nearly every beer misses
		Play.touch(ACTION_DOWN, 130, 300);
		// Up to 400 steps of 0.1 s, which is 40 s of game time, stopping as soon as the third beer
		// is missed.
		for (int i = 0; i < 400 && GameScene.MissedBeers < 3; i++) {
			Play.idle(0.1);
		}
		// One more update, so the game can react to the third miss before the bars and texts are
		// checked.
		Play.idle(0.1);
		assertEquals(0, visibleHealthBars(game));
		final List<String> texts = Play.texts(game);
		assertTrue(texts.contains("Game Over!"));
		assertTrue(texts.contains(" You don't \n like me ?"));
		assertTrue(Play.children(game, Sprite.class).contains(game.replaybutton));

		// After game over a touch no longer moves the player, which stays at the x of 130 set
		// earlier.
		Play.touch(ACTION_DOWN, 400, 300);
		Play.idle(0.1);
		assertEquals(130, player.getX(), 0.5);
	}

	@Test
	public void theGameOverMessageFollowsTheLevelAndTheScore() {
		GameScene game = Play.startLevel(2);
		// Ends a level 2 game at once, with a score of 0.
		game.GameOver();
		assertTrue(Play.texts(game).contains("   I am very \n  disappointed"));

		// The back key returns to the menu, and level 1 is chosen from it rather than from a fresh
		// start, as Play.startLevel requires.
		Play.back();
		game = Play.chooseLevel(1);
		// A score of 4500 on level 1 must pick a different line than level 2 did at 0.
		game.addToScore(4500);
		game.GameOver();
		assertTrue(Play.texts(game).contains(" Try harder \n   YOU NOOB!"));
	}

	@Test
	public void at10000PointsTheLevelIsCompleteAndItsBannerGrowsOnce() {
		final GameScene game = Play.startLevel(1);
		game.addToScore(10000);
		// Four seconds, so the banner's growth has finished before its scale is read.
		Play.idle(4);
		Sprite banner = null;
		// The banner is taken as the last sprite 300 wide. If none is that wide, banner stays null
		// and the scale check throws.
		for (final Sprite sprite : Play.children(game, Sprite.class)) {
			if (sprite.getWidth() == 300) {
				banner = sprite;
			}
		}
		// A scale of exactly 1 after four seconds means the growth ended and did not start again.
		assertEquals(1, banner.getScaleX(), 0);
		assertTrue(Play.texts(game).contains(" WOW! YOU ROCK.. \n    YOU ARE \n   AMAZING!!!"));
		assertTrue(Play.children(game, Sprite.class).contains(game.replaybutton));
	}

	@Test
	public void aFallAfterTheLevelIsCompleteEndsNothingMore() {
		final GameScene game = Play.startLevel(3);
		// Onto platform 3, which falls with the player, as the last points come in
		Play.touch(ACTION_DOWN, 520, 300);
		// The points arrive while platform 3 is still carrying the player down, so the completion
		// comes before the fall.
		game.addToScore(10000);
		Play.idle(2);
		assertTrue(Play.children(game, Player.class).get(0).getY() < 0);
		assertTrue(Play.texts(game).contains(" WOW! YOU ROCK.. \n    YOU ARE \n   AMAZING!!!"));
		assertFalse(Play.texts(game).contains("Game Over!"));
	}

	@Test
	public void replayOrTheBackKeyReturnsToTheMenuAndANewGameStartsAfresh() {
		final GameScene game = Play.startLevel(1);
		// Set directly rather than by missing beers. The next update must hide every bar.
		GameScene.MissedBeers = 3;
		Play.idle(0.1);
		assertEquals(0, visibleHealthBars(game));
		// The point where the replay button is expected. The tap must return to the menu with its
		// textures reloaded.
		Play.tap(315, 240);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().menu_background_region.getTexture().isLoadedToHardware());

		final GameScene again = Play.chooseLevel(1);
		// Both the score and the bars start fresh, even though MissedBeers was left at 3.
		assertEquals("0", Play.score());
		assertEquals(3, visibleHealthBars(again));

		Play.back();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}

	@Test
	public void theBackKeyOnTheMenuEndsTheProgram() {
		Play.start();
		final SecurityManager before = System.getSecurityManager();
		// Every permission is allowed except exit, which becomes an exception carrying the status.
		// That turns System.exit(0) into a catchable "exit 0", and the finally block puts the old
		// manager back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission permission) {
			}

			@Override
			public void checkExit(final int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Play.back();
			fail("the program did not end");
		} catch (final SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
	}

	/** Gives each loaded sound its own id, as a device does, so that plays tell the sounds apart. */
	@Implements(SoundPool.class)
	public static class NumberedSoundPool extends ShadowSoundPool {
		private int loaded;

		@Implementation
		protected int load(final AssetFileDescriptor afd, final int priority) {
			// Ids start at 1 and follow the order of loading.
			return ++loaded;
		}
	}

	@Test
	@Config(shadows = NumberedSoundPool.class)
	public void theGameOverSoundIsTheThirdSound() {
		final GameScene game = Play.startLevel(3);
		final SoundPool pool = ResourcesManager.getInstance().mysoundPool;
		// The listener is read from the shadow's private field and called by hand with sample 1
		// and status 0, so the game treats that sound as loaded.
		final SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(shadowOf(pool), "listener");
		listener.onLoadComplete(pool, 1, 0);
		// Onto platform 3, which falls with the player
		Play.touch(ACTION_DOWN, 520, 300);
		Play.idle(2);
		assertTrue(Play.texts(game).contains("Game Over!"));
		final List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		// sound3.mp3 is loaded first
		assertEquals(1, played.get(played.size() - 1).soundId);
	}
}
