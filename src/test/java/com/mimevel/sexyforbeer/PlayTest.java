/*
 * Tests ordinary play through Play's simulated touches. The menu must open each level, a touch or
 * drag must move the player, and beers must be caught within a height band or counted as missed.
 * The player must stand on platform 1, while platforms 2 and 3 fall in different ways. Levels 2
 * and 3 keep the falling platform at child index 3.
 */
package com.mimevel.sexyforbeer;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mimevel.sexyforbeer.object.BeerSprite;
import com.mimevel.sexyforbeer.object.Player;
import com.mimevel.sexyforbeer.scene.GameScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private static Player player(final GameScene game) {
		return Play.children(game, Player.class).get(0);
	}

	@Test
	public void eachMenuItemOpensItsLevel() {
		Play.start();
		for (int level = 1; level <= 3; level++) {
			final GameScene game = Play.chooseLevel(level);
			// game_level is static, so this also shows that each choice overwrites the previous
			// level.
			assertEquals(level, GameScene.game_level);
			// Level 1 has one platform, the others two
			assertEquals(level == 1 ? 23 : 24, game.getChildCount());
			assertEquals(3, Play.children(game, BeerSprite.class).size());
			assertEquals(1, Play.children(game, Player.class).size());
			assertEquals("0", Play.score());
			// Back to the menu, so the next level is chosen from it.
			Play.back();
		}
	}

	@Test
	public void touchingOrDraggingMovesThePlayer() {
		final GameScene game = Play.startLevel(1);
		Play.touch(ACTION_DOWN, 200, 300);
		Play.idle(0.1);
		// Only x is checked. The tolerance of 0.5 allows for rounding on the way from camera to
		// view coordinates.
		assertEquals(200, player(game).getX(), 0.5);
		Play.touch(ACTION_MOVE, 450, 300);
		Play.idle(0.1);
		assertEquals(450, player(game).getX(), 0.5);
	}

	@Test
	public void aBeerMetInTheBandIsCaughtAndOneThatFallsPastIsMissed() {
		final GameScene game = Play.startLevel(1);
		final BeerSprite first = Play.children(game, BeerSprite.class).get(0);
		final BeerSprite second = Play.children(game, BeerSprite.class).get(1);
		final float firstY = first.getY();
		// Puts the player under the first beer.
		Play.touch(ACTION_DOWN, first.getX(), 300);
		Play.idle(0.5);
		assertTrue("beers fall", first.getY() < firstY - 30);
		// Up to 10 s of game time, until the score leaves "0".
		for (int i = 0; i < 100 && Play.score().equals("0"); i++) {
			Play.idle(0.1);
		}
		// The score text has a leading space once points are scored, while the starting value "0"
		// has none.
		assertEquals(" 100", Play.score());
		assertEquals(1.43f, GameScene.currentspeed, 0);
		// A caught beer goes back above the 480-high view.
		assertTrue("back above", first.getY() > 500);
		assertEquals(0, GameScene.MissedBeers);

		// Out of the second beer's way
		Play.touch(ACTION_DOWN, second.getX() < 335 ? 520 : 150, 300);
		for (int i = 0; i < 100 && GameScene.MissedBeers == 0; i++) {
			Play.idle(0.1);
		}
		assertEquals(1, GameScene.MissedBeers);
		assertTrue("back above", second.getY() > second.InitialYYPosition);
		assertEquals(" 100", Play.score());
	}

	@Test
	public void onlyABeerInsideTheBandIsCaught() {
		final GameScene game = Play.startLevel(1);
		final BeerSprite beer = Play.children(game, BeerSprite.class).get(0);
		// At y 195 the beer is outside the catch band, so the score stays "0". At 121 it is
		// inside, so it scores 100 and returns to its start height.
		beer.setY(195);
		beer.OnCollideWithPlayer();
		assertEquals("0", Play.score());
		beer.setY(121);
		beer.OnCollideWithPlayer();
		assertEquals(" 100", Play.score());
		assertEquals(beer.InitialYYPosition, beer.getY(), 0);
	}

	@Test
	public void thePlayerStandsOnPlatform1() {
		final GameScene game = Play.startLevel(1);
		// Two seconds, so the player has landed and settled.
		Play.idle(2);
		// Platform 1's top is at 110 and the player is 60 high.
		assertEquals(140, player(game).getY(), 1);
	}

	@Test
	public void platform2FallsAFifthOfASecondAfterThePlayerLandsOnIt() {
		final GameScene game = Play.startLevel(2);
		final Entity platform2 = (Entity) game.getChildByIndex(3);
		Play.touch(ACTION_DOWN, 520, 300);
		// At 0.15 s the platform must not have moved yet, and the player must rest on it at 140.
		Play.idle(0.15);
		assertEquals(100, platform2.getY(), 0);
		assertEquals(140, player(game).getY(), 1);
		Play.idle(0.3);
		assertTrue(platform2.getY() < 99);
		assertTrue(player(game).getY() < 139);
	}

	@Test
	public void platform3FallsAtOnceAndAFallOffTheScreenEndsTheGame() {
		final GameScene game = Play.startLevel(3);
		// Level 3 also has its falling platform at child index 3.
		final Entity platform3 = (Entity) game.getChildByIndex(3);
		Play.touch(ACTION_DOWN, 520, 300);
		Play.idle(0.1);
		assertTrue(platform3.getY() < 100);
		// No text is shown while the fall is still under way.
		assertTrue(Play.texts(game).isEmpty());
		Play.idle(2);
		assertTrue(player(game).getY() < 0);
		assertTrue(Play.texts(game).contains("Game Over!"));
		// The beers stop with the game.
		assertEquals(0, GameScene.currentspeed, 0);
	}
}
