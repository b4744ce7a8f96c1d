/*
 * Runs one level of the game: it reads a level asset, builds a sprite for each entity in it, gives
 * the platforms and the player Box2D bodies, and lets each sprite's own onManagedUpdate drive the
 * rules. The sprites share state through the static currentspeed and MissedBeers and the score
 * field. Girl sprites zero the speed when score passes their threshold and stamp the time with
 * SetGamePaused. Once isGamePaused reports the wait is over, they restore the speed with
 * resetspeed. Health bars end the game after three misses, and the last girl of a level calls
 * LevelIsComplete. Both ends attach the speech sprite, girlText and the replay button. createScene
 * must build the HUD and physics world before loadLevel, because the entity handlers use both.
 */
package com.mimevel.sexyforbeer.scene;

import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.mimevel.sexyforbeer.base.BaseScene;
import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager;
import com.mimevel.sexyforbeer.object.BeerSprite;
import com.mimevel.sexyforbeer.object.Player;

import java.io.IOException;
import java.math.BigDecimal;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.andengine.util.modifier.ease.EaseLinear;
import org.xml.sax.Attributes;

/**
 * Game scene that moves the player to the touched x position and keeps the score through
 * addToScore. It also owns the end screens: the game-over text, the level-complete sprite and the
 * replay button.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * Delay in milliseconds that isGamePaused waits after a SetGamePaused stamp before a girl
	 * sprite may call resetspeed.
	 */
	public static int MilliSecondsToPause = 4000;

	private HUD gameHUD;
	public Sprite girl_speech;
	private Text scoreText;
	private Text girlText;
	private Sprite levelCompleteSprite;
	private boolean adDisplayed = false;
	/**
	 * Running total, changed only through addToScore. Girl, bottle and end-message logic compare
	 * it with the Girl_N_Points thresholds.
	 */
	private int score = 0;
	private Text gameOverText;
	/**
	 * Set to true by displayGameOverText and LevelIsComplete. Once true, touches no longer move
	 * the player, GetMilliSecPassSinceSw reads 0, and onDie and health_bar1 skip their game-over
	 * steps.
	 */
	private boolean gameOverDisplayed = false;
	private boolean firstTouch = false;
	public ButtonSprite replaybutton;

	/**
	 * Score thresholds 2000 apart. Each girl sprite and bottle sprite watches one of them, and
	 * displayGameOverText picks its message by the first threshold not yet reached.
	 */
	private int Girl_1_Points = 2000;

	private int Girl_2_Points = 4000;
	private int Girl_3_Points = 6000;

	private int Girl_4_Points = 8000;
	private int Girl_5_Points = 10000;
	private int Girl_6_Points = 12000;

	/**
	 * Created in createPhysics before loadLevel runs, so the platform bodies and the Player built
	 * during loading can be added to it.
	 */
	private PhysicsWorld physicsWorld;

	private Player player;

	/**
	 * XML element and attribute names read by the entity handler in loadLevel.
	 */
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";

	/**
	 * Values of the type attribute. They are declared as Object but hold strings, so String.equals
	 * in the loader matches them by content.
	 */
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BACKGROUND1 = "background1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1 = "platform1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2 = "platform2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3 = "platform3";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BEER = "beer";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TOPBG = "top_bg";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_1 = "girl1_1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_2 = "girl1_2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_3 = "girl1_3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_4 = "girl1_4";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_5 = "girl1_5";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_6 = "girl1_6";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_1 = "girl2_1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_2 = "girl2_2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_3 = "girl2_3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_4 = "girl2_4";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_5 = "girl2_5";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_6 = "girl2_6";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_1 = "girl3_1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_2 = "girl3_2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_3 = "girl3_3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_4 = "girl3_4";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_5 = "girl3_5";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_6 = "girl3_6";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_EMPTY = "bottle_empty";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_FULL = "bottle_full";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_BUBBLES = "bottle_bubbles";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_ONE = "bottle_one";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_TWO = "bottle_two";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_TREE = "bottle_tree";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_FOUR = "bottle_four";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR1 = "health_bar1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR2 = "health_bar2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR3 = "health_bar3";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_REPLAY_BUTTON = "replay_button";

	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE = "levelComplete";

	public FrameLayout mFrameLayout;

	/* Level to load; the file is read from assets as level/<game_level>.lvl */
	public static int game_level = 1;

	/**
	 * Starting value of currentspeed, restored by each loadLevel. It is also the base that
	 * resetspeed adds the score bonus to.
	 */
	public static final float InitialBeerSpeed  = 1.4f;
	public static final int Beer_RandXX_MIN  = 150;
	public static final int Beer_RandXX_MAX  = 520;
	public static final int Beer_RandYY_MAX  = 1000;

	/**
	 * Static count of beer entities created while loading. loadLevel sets it back to 0 first,
	 * because static values outlive a scene instance.
	 */
	public static int beercount = 0;
	/**
	 * Static miss counter read by the three health bar sprites: bar3 hides above 0, bar2 above 1,
	 * and bar1 above 2, which also ends the game.
	 */
	public static int MissedBeers = 0;
	/**
	 * Static speed shared by all sprites. A value above 0 means play is running. At 0, touches no
	 * longer move the player and beers skip their collision check.
	 */
	public static float currentspeed = InitialBeerSpeed;
	/**
	 * Last touched x coordinate passed to the player, starting at 350.
	 */
	float touchatposx = 350;

	/**
	 * Time of the last SetGamePaused call, read by GetMilliSecPassSinceSw to measure how long a
	 * pause has lasted.
	 */
	private long Girl_Last_Switch_At = System.currentTimeMillis();
	public boolean bottle_full_attach = false;

	/**
	 * Scale modifier created by LevelIsComplete. It is kept in a field and wrapped in a
	 * LoopEntityModifier on the level-complete sprite.
	 */
	IEntityModifier bumpscalecomplete;

	/**
	 * Builds the scene in dependency order. The HUD must exist before loading because scoreText is
	 * used by addToScore and the end screens. The physics world must exist before loadLevel
	 * creates bodies. The game-over text is ready before any update can call GameOver.
	 */
	@Override
	public void createScene() {
		createBackground();
		createHUD();
		createPhysics();
		loadLevel(game_level);
		createGameOverText();
		setOnSceneTouchListener(this);

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	/**
	 * Undoes the camera changes this scene makes: it drops the HUD set in createHUD, clears any
	 * chase entity and puts the center back at 400, 240.
	 */
	@Override
	public void disposeScene() {
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(400, 240);
	}

	/**
	 * Moves the player horizontally to the finger on both down and move events. It does this only
	 * while the game is not over and currentspeed is above 0, so the player stays still during a
	 * girl pause. Returning false reports the event as not consumed.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionDown()) {
			if (this.gameOverDisplayed == false) {
				if (currentspeed > 0) {
					touchatposx = pSceneTouchEvent.getX();
					this.player.mySetPosX(touchatposx);
				}
			}
		}
		return false;
	}

	/**
	 * Resets the static counters first, because they keep their values from any earlier level. It
	 * then registers the XML handlers, loads the asset, and creates the end-screen sprites. Those
	 * sprites are attached only later, by GameOver or LevelIsComplete.
	 */
	private void loadLevel(int levelID) {
		
		beercount = 0;
		currentspeed = InitialBeerSpeed;
		MissedBeers = 0;
		// The long initial string sets the Text's character capacity, so later setText calls with
		// the shorter end messages fit in its buffer.
		girlText = new Text(535, 420, resourcesManager.GirlFont, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbom);
		// Shared by every platform body: density 0, elasticity 0.01, friction 0.5, in the argument
		// order PhysicsFactory.createFixtureDef uses.
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f);

		// Handles the root element: it bounds the camera to the level's width and height and
		// returns the scene itself, so each entity is attached directly to it.
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level") {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
					throws IOException {
				final int width = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"width");

				final int height = SAXUtils.getIntAttributeOrThrow(pAttributes,
						"height");

				camera.setBounds(0, 0, width, height); 
				camera.setBoundsEnabled(true);

				return GameScene.this;
			}
		});

		// Reads x, y and type for each entity element and builds the matching sprite. An unknown
		// type throws IllegalArgumentException, which stops the level load.
		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(TAG_ENTITY) {

					@Override
					public IEntity onLoadEntity(
							final String pEntityName,
							final IEntity pParent,
							final Attributes pAttributes,
							final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
							throws IOException {
						final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
						final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
						final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);

						final Sprite levelObject;

						if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BACKGROUND1)) {
							levelObject = new Sprite(x, y, resourcesManager.background_region, vbom);
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1)) {
							levelObject = new Sprite(x, y, resourcesManager.platform1_region, vbom);
							// A static body with no PhysicsConnector, so the sprite stays where
							// the XML put it. The user data string is what contactListener
							// compares against.
							final Body body = PhysicsFactory.createBoxBody(
									physicsWorld, levelObject, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
							body.setUserData("platform1");

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2)) {
							levelObject = new Sprite(x, y, resourcesManager.platform2_region, vbom);
							final Body body = PhysicsFactory.createBoxBody(
									physicsWorld, levelObject, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
							body.setUserData("platform2");
							// The connector copies position but not rotation, so once
							// contactListener makes this body dynamic, the sprite falls along with
							// it without turning.
							physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, body, true, false));

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3)) {
							levelObject = new Sprite(x, y, resourcesManager.platform3_region, vbom);
							final Body body = PhysicsFactory.createBoxBody(
									physicsWorld, levelObject, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
							body.setUserData("platform3");
							physicsWorld.registerPhysicsConnector(new PhysicsConnector(levelObject, body, true, false));

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BEER)) {

							// Counted per level, so beercount ends up equal to the number of beer
							// entities in the file.
							beercount++;

							// Each beer checks for overlap with the player on every update, but
							// only while currentspeed is above 0, so beers caught during a pause
							// or after the end are ignored.
							levelObject = new BeerSprite(x, y, resourcesManager.beer_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (currentspeed > 0) {
										if (player.collidesWith(this)) {
											OnCollideWithPlayer();
										}
									}

								}

							};

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_6)) {
							
							/********************* Level 1 Girls ********************/
							
							levelObject = new Sprite(x, y, resourcesManager.girl1_6_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Runs once: when visible and score reaches Girl_6_Points
									// (12000), it calls LevelIsComplete and then stops its own
									// updates, so the end screen is not rebuilt on the next frame.
									if ((this.isVisible()) && (score >= Girl_6_Points)) {
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										LevelIsComplete();
										System.out.println("Switch 1_6");
										this.setIgnoreUpdate(true);

									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_5)) {
							
							levelObject = new Sprite(x, y, resourcesManager.girl1_5_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// The visibility gate limits both checks to the time before
									// this sprite hides itself. Hiding at the threshold is also
									// what stops it from firing twice.
									if (this.isVisible())

									{
										// Restarts the beers after a pause set by an earlier girl.
										// For example, if girl1_1 stopped the speed at score 2000,
										// this call sets it to 2.07 once 4000 ms have passed.
										if (isGamePaused()) {
											resetspeed();
										}

										// At Girl_5_Points (10000) this girl stops the beers,
										// stamps the pause time and shows the level-complete
										// screen, which ends level 1 at this threshold.
										if ((score >= Girl_5_Points)) {

											currentspeed = 0;
											this.setVisible(false);

											ResourcesManager.getInstance().PlayFillBeerSound();
											System.out.println("Switch 1_5");
											SetGamePaused();
											LevelIsComplete();
										} 
									}
								}
							};

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_4)) {
							levelObject = new Sprite(x, y, resourcesManager.girl1_4_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Same pattern as girl1_5: while visible, it resumes the speed
									// after a pause and, at Girl_4_Points (8000), hides itself,
									// stops the beers and stamps a new pause.
									if (this.isVisible()) {
										if (isGamePaused()) {
											resetspeed();
										}

										if ((score >= Girl_4_Points)) 
										{
											currentspeed = 0;
											this.setVisible(false);
											ResourcesManager.getInstance().PlayFillBeerSound();
											System.out.println("Switch 1_4");
											SetGamePaused();

										} 
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_3)) {
							levelObject = new Sprite(x, y, resourcesManager.girl1_3_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// While visible, it resumes after a pause. At Girl_3_Points
									// (6000) it hides, sets the speed to 0 and stamps a new pause
									// for the next girl to end.
									if (this.isVisible()) {
										if (isGamePaused()) {
											resetspeed();
										}

										if ((score >= Girl_3_Points)) 
										{
											currentspeed = 0;
											this.setVisible(false);
											
											ResourcesManager.getInstance().PlayFillBeerSound();
											System.out.println("Switch 1_3");
											SetGamePaused();

										} 
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_2)) {
							
							levelObject = new Sprite(x, y, resourcesManager.girl1_2_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// While visible, it resumes after a pause. At Girl_2_Points
									// (4000) it hides and starts the next pause.
									if (this.isVisible()) {
										if (isGamePaused()) {
											resetspeed();
										}

										if ((score >= Girl_2_Points)) 
										{
											currentspeed = 0;
											this.setVisible(false);
											
											ResourcesManager.getInstance().PlayFillBeerSound();
											System.out.println("Switch 1_2");
											SetGamePaused();

										} 
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL1_1)) {
							
							levelObject = new Sprite(x, y, resourcesManager.girl1_1_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// The first girl has no resume check, since no pause exists
									// before it. At Girl_1_Points (2000) it hides and starts the
									// first pause. If the level also holds girl1_2, that sprite's
									// isGamePaused check ends the pause.
									if ((this.isVisible())) 
									{
										if ((score >= Girl_1_Points)) {
										
											this.setVisible(false);
											
											ResourcesManager.getInstance().PlayFillBeerSound();
											currentspeed = 0;
											
											System.out.println("Switch 1_1");
											SetGamePaused();

										} 
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_6)) {
							
							/********************* Level 2 Girls ********************/
							
							levelObject = new Sprite(x, y, resourcesManager.girl2_6_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Unlike the level 1 girls, level 2 girls have no visibility
									// gate. setIgnoreUpdate after firing is what keeps them from
									// firing again.
									if ((score >= Girl_6_Points)) {
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										LevelIsComplete();
										System.out.println("Switch 2_6");
										this.setIgnoreUpdate(true);

									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_5)) {
							levelObject = new Sprite(x, y, resourcesManager.girl2_5_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Runs whether or not the sprite is visible, until the
									// threshold freezes it. Every still-active level 2 girl can
									// end a pause this way.
									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_5_Points (10000) it hides, freezes its updates,
									// stops the beers, stamps the pause time and shows the
									// level-complete screen.
									if ((score >= Girl_5_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										
										currentspeed = 0;
										SetGamePaused();
										LevelIsComplete();
									} 

									
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_4)) {
							levelObject = new Sprite(x, y, resourcesManager.girl2_4_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_4_Points (8000) it hides, freezes itself, zeroes the
									// speed and stamps a new pause.
									if ((score >= Girl_4_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										
										currentspeed = 0;
										SetGamePaused();

									} 

									
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_3)) {
							levelObject = new Sprite(x, y, resourcesManager.girl2_3_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_3_Points (6000) it hides, freezes itself, zeroes the
									// speed and stamps a new pause.
									if ((score >= Girl_3_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										
										currentspeed = 0;
										SetGamePaused();

									} 

									
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_2)) {
							levelObject = new Sprite(x, y, resourcesManager.girl2_2_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_2_Points (4000) it hides, freezes itself, zeroes the
									// speed and stamps a new pause.
									if ((score >= Girl_2_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();

									} 

								
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL2_1)) {
							levelObject = new Sprite(x, y, resourcesManager.girl2_1_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// First level 2 girl: there is no resume check, and at 2000
									// points it starts the first pause. The remaining unfrozen
									// girls resume the speed after MilliSecondsToPause.
									if ((score >= Girl_1_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										
										currentspeed = 0;
										SetGamePaused();

									} 

									
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_6)) {
							
							/********************* Level 3 Girls ********************/
							
							levelObject = new Sprite(x, y, resourcesManager.girl3_6_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// Freezes itself before calling LevelIsComplete, so the
									// completion runs on only one update.
									if ((score >= Girl_6_Points)) 
									{
										this.setIgnoreUpdate(true);

										
										
										ResourcesManager.getInstance().PlayFillBeerSound();
										LevelIsComplete();
										
										System.out.println("Switch 2_6");

									} 
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_5)) {
							
							
							levelObject = new Sprite(x, y, resourcesManager.girl3_5_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									
									// Level 3 girls follow the level 2 pattern: there is no
									// visibility gate, and setIgnoreUpdate after firing keeps them
									// from firing again.
									if (isGamePaused()) {
										resetspeed();
									}
									
									// At Girl_5_Points (10000) it hides, freezes, stops the beers,
									// stamps the pause and shows the level-complete screen.
									if ((score >= Girl_5_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();
										LevelIsComplete();
									} 
									

								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_4)) {
							levelObject = new Sprite(x, y, resourcesManager.girl3_4_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_4_Points (8000) it hides, freezes, zeroes the speed
									// and stamps a new pause.
									if ((score >= Girl_4_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();

									} 

								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_3)) {
							levelObject = new Sprite(x, y, resourcesManager.girl3_3_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_3_Points (6000) it hides, freezes, zeroes the speed
									// and stamps a new pause.
									if ((score >= Girl_3_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();

									} 
								
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_2)) {
							levelObject = new Sprite(x, y, resourcesManager.girl3_2_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									if (isGamePaused()) {
										resetspeed();
									}

									// At Girl_2_Points (4000) it hides, freezes, zeroes the speed
									// and stamps a new pause.
									if ((score >= Girl_2_Points)) 
									{
										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();

									} 
								
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_GIRL3_1)) {
							levelObject = new Sprite(x, y, resourcesManager.girl3_1_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									// First level 3 girl: at 2000 points it starts the first
									// pause, which the other active girls end through
									// isGamePaused.
									if ((score >= Girl_1_Points)) 
									{										
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										
										ResourcesManager.getInstance().PlayFillBeerSound();	
										
										currentspeed = 0;
										SetGamePaused();

									} 
								
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_EMPTY)) {
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_empty_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);									

								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_ONE)) {
							
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_one_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									
									super.onManagedUpdate(pSecondsElapsed);
									 
									   // Below the threshold, alpha is held at 0. From the
									   // threshold on, alpha grows by 0.003 per update, not per
									   // second. Going from 0 to 0.98 takes about 327 updates,
									   // roughly 5.4 s at 60 updates per second. Alpha then snaps
									   // to 1 and the sprite stops updating.
									   if ((score >= Girl_1_Points))									   
								       {
								    	   
								    	   
								    	   this.setAlpha(this.getAlpha()+0.003f); 
								    	   
								    	   if (this.getAlpha()>=0.98f)
								    	   {
								    		   this.setAlpha(1);
								    		   
								    		   this.setIgnoreUpdate(true);
								    	   }
											
										} else
										{
											this.setAlpha(0);
										}
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_TWO)) {
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_two_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									 
									   // Same fade as bottle_one, keyed to Girl_2_Points and
									   // ending at 0.95: about 317 updates from 0 before alpha
									   // snaps to 1.
									   if ((score >= Girl_2_Points))									   
								       {
								    	   
								    	   
								    	   this.setAlpha(this.getAlpha()+0.003f); 
								    	   
								    	   if (this.getAlpha()>=0.95f)
								    	   {
								    		   this.setAlpha(1);
								    		   
								    		   this.setIgnoreUpdate(true);
								    	   }
											
										} else
										{
											this.setAlpha(0);
										}
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_TREE)) {
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_tree_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									 
									   // Same fade keyed to Girl_3_Points (6000), ending at 0.95
									   // and snapping to 1.
									   if ((score >= Girl_3_Points))									   
								       {
								    	   
								    	   
								    	   this.setAlpha(this.getAlpha()+0.003f); 
								    	   
								    	   if (this.getAlpha()>=0.95f)
								    	   {
								    		   this.setAlpha(1);
								    		   
								    		   this.setIgnoreUpdate(true);
								    	   }
											
										} else
										{
											this.setAlpha(0);
										}
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_FOUR)) {
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_four_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									 
									   // Same fade keyed to Girl_4_Points (8000), ending at 0.95
									   // and snapping to 1.
									   if ((score >= Girl_4_Points))									   
								       {
								    	   
								    	   
								    	   this.setAlpha(this.getAlpha()+0.003f); 
								    	   
								    	   if (this.getAlpha()>=0.95f)
								    	   {
								    		   this.setAlpha(1);
								    		   
								    		   this.setIgnoreUpdate(true);
								    	   }
											
										} else
										{
											this.setAlpha(0);
										}
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BOTTLE_FULL)) {
							
							levelObject = new Sprite(x, y, resourcesManager.bottle_full_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									 
									   // Same fade keyed to Girl_5_Points (10000), ending at 0.95
									   // and snapping to 1.
									   if ((score >= Girl_5_Points))									   
								       {
								    	   
								    	   
								    	   this.setAlpha(this.getAlpha()+0.003f); 
								    	   
								    	   if (this.getAlpha()>=0.95f)
								    	   {
								    		   this.setAlpha(1);
								    		   
								    		   this.setIgnoreUpdate(true);
								    	   }
											
										} else
										{
											this.setAlpha(0);
										}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR1)) {
							levelObject = new Sprite(x, y, resourcesManager.health_bar_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									
									// Caps the bar's scale at 0.6 on every update, so any larger
									// scale is pulled back on the next frame.
									if (this.getScaleX() > 0.6f)
									{
										this.setScale(0.6f);
									}

									// Third miss: MissedBeers of 3 or more hides this last bar. If
									// no end screen is showing yet, it shows game over and zeroes
									// the speed. SetGamePaused runs after GameOver has set
									// gameOverDisplayed, so the pause timer never reads past 0
									// afterward.
									if (MissedBeers > 2) {
										this.setVisible(false);
										this.setIgnoreUpdate(true);
										if (gameOverDisplayed == false) {

											GameOver();
											SetGamePaused();
											currentspeed = 0;
										}
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR2)) {
							levelObject = new Sprite(x, y, resourcesManager.health_bar_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									
									if (this.getScaleX() > 0.6f)
									{
										this.setScale(0.6f);
									}

									// Second miss: hides this bar and freezes it.
									if (MissedBeers > 1) {
										this.setVisible(false);
										this.setIgnoreUpdate(true);
									}
								}

							};
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_HEALTH_BAR3)) {
							levelObject = new Sprite(x, y, resourcesManager.health_bar_region, vbom) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									
									if (this.getScaleX() > 0.6f)
									{
										this.setScale(0.6f);
									}

									// First miss: hides this bar and freezes it.
									if (MissedBeers > 0) {
										this.setVisible(false);
										this.setIgnoreUpdate(true);
									}
								}

							};
						} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TOPBG)) {
							levelObject = new Sprite(x, y, resourcesManager.topbg_region, vbom);
						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)) {

							// Stored in the field before it is returned, because beer and
							// levelComplete sprites read player in their own updates. A level with
							// either of those needs a player entity.
							player = new Player(x, y, vbom, camera, physicsWorld) {

								@Override
								protected void onManagedUpdate(float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);
									
									
									// frcounter cycles through 0 to 31: it increments up to 31 and
									// resets to 0 on the update after.
									if (player.frcounter > 30) player.frcounter = 0; else player.frcounter++;

								}

								@Override
								public void onDie() {
									// Guards against a second end screen if the health bars or a
									// complete level already showed one. The beers stop, as they do
									// at the health bars' game over.
									if (!gameOverDisplayed) {
										GameOver();
										ResourcesManager.getInstance().PlayGameOverSound();
										currentspeed = 0;
									}

								}

							};
							levelObject = player;

						} else if (type
								.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE)) {

							// Level-complete entity from the XML. On its first update it hides
							// itself and ignores all later updates, and with updates ignored its
							// looping scale modifier no longer runs either.
							levelObject = new Sprite(x, y,
									resourcesManager.complete_stars_region, vbom) {

								@Override
								protected void onManagedUpdate(
										float pSecondsElapsed) {
									super.onManagedUpdate(pSecondsElapsed);

									this.setVisible(false);
									this.setIgnoreUpdate(true);

									if (player.collidesWith(this)) {
										this.setVisible(false);
										this.setIgnoreUpdate(true);

									}
								}
							};
							// Loops a 1 s scale from 1.0 to 1.3.
							levelObject.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.3f)));

						} else {
							throw new IllegalArgumentException();
						}

						// Lets the engine skip drawing the sprite while it lies outside the
						// camera.
						levelObject.setCullingEnabled(true);

						return levelObject;
					}
				});

		// The handlers above run inside this call. For example, game_level 2 reads "level/2.lvl"
		// from the assets.
		levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelID + ".lvl");

		// Loading Other stuff here
		MissedBeers = 0;
		
		// Attached only by LevelIsComplete. Its update ends the looping scale modifier once the
		// scale lands just below 1. For example, at 60 updates per second, the 3 s modifier from
		// 0.3 to 1.0 adds about 0.0039 per update, so one update falls inside the 0.02 window
		// before the loop would restart at 0.3.
		levelCompleteSprite = new Sprite(310, 180, resourcesManager.level_complete_region, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (this.getScaleX() > 0.98f && this.getScaleX() < 1.0f) {
					this.clearEntityModifiers();
					this.setScale(1);
				}

			}
		};

		// Speech sprite for the end screens, attached by displayGameOverText or LevelIsComplete.
		girl_speech = new Sprite(545, 390, resourcesManager.speech2_region, vbom);
		// Receives touches only after ShowReplayButton registers it as a touch area. Pressing
		// scales it from 0.74 to 1, and releasing returns to the menu scene. Returning true
		// consumes the touch.
		replaybutton = new ButtonSprite(315, 240, resourcesManager.replay_button_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.setScale(1f);
					break;
				case TouchEvent.ACTION_UP:
					
					SceneManager.getInstance().loadMenuScene(engine);
					break;
				}
				return true;
			}

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

			}
		};
	
	}

	/**
	 * Called from health_bar1 and from the player's onDie. Both check gameOverDisplayed before
	 * calling.
	 */
	public void GameOver() {
		
		displayGameOverText();
	}

	private void createGameOverText() {
		
		// Created once per scene and attached only when displayGameOverText runs.
		gameOverText = new Text(0, 0, resourcesManager.GameOverFont, "Game Over!", vbom);
	}

	/**
	 * Stops camera chasing first, so the center used to place the text no longer moves. scoreText
	 * lives on the HUD, so its new position is in screen coordinates.
	 */
	private void displayGameOverText() {
		camera.setChaseEntity(null);
		gameOverText.setPosition(camera.getCenterX() - 85,
				camera.getCenterY() + 100);
		attachChild(gameOverText);
		gameOverDisplayed = true;
		attachChild(girl_speech);
		scoreText.setX(280);
		scoreText.setY(287);
		
		// Picks the message by the first threshold not reached. For example, score 4500 passes
		// 2000 and 4000 but not 6000, so it shows the "Try harder" text. At 12000 or more, no
		// branch runs and girlText keeps its earlier text.
		if (score < Girl_1_Points) 
		{
			
			if (game_level == 1) {
			girlText.setText(" You don't \n like me ?");
			
			} if (game_level == 2) {
				girlText.setText("   I am very \n  disappointed");
			} else if (game_level == 3) {
				girlText.setText(" Come back.. \n   please..");
			}
		} else
		if (score < Girl_2_Points) {
			girlText.setText(" You can do \n   BETTER!");
		} else
		if (score < Girl_3_Points) {
			girlText.setText(" Try harder \n   YOU NOOB!");
		} else
		if (score < Girl_4_Points)
		{
			girlText.setText(" See you later \n     BABY!");
		} else
		if (score < Girl_5_Points)
		{
			girlText.setText("I hope you  \n   come back!");
		} else
		if (score < Girl_6_Points) {
			girlText.setText("How did that \n   HAPPEN??");
		} 
		attachChild(girlText);

		ShowReplayButton();
	}
	/**
	 * Shared by both end screens. It registers the button as a touch area so onAreaTouched fires,
	 * then loops a 0.8 s fade from alpha 1 to 0.65.
	 */
	private void ShowReplayButton() {
		replaybutton.setScale(0.74f);
		registerTouchArea(replaybutton);
		replaybutton.setVisible(true);
		attachChild(replaybutton);
		replaybutton.registerEntityModifier(new LoopEntityModifier(new AlphaModifier(0.8f, 1, 0.65f, EaseLinear.getInstance())));
	
	}
	
	/**
	 * Milliseconds since the last SetGamePaused, or 0 once an end screen is up. For example, a
	 * stamp taken 4500 ms ago returns 4500, which exceeds MilliSecondsToPause.
	 */
	public long GetMilliSecPassSinceSw() {
		return (this.gameOverDisplayed) ?0:(System.currentTimeMillis() - Girl_Last_Switch_At) ;
	}

	/**
	 * Only records the time. Callers set currentspeed to 0 themselves, so a pause needs both
	 * steps.
	 */
	public void SetGamePaused() {
		Girl_Last_Switch_At = System.currentTimeMillis();
	}

	/**
	 * Starts the completion sprite at scale 0.1. The looping modifier then runs from 0.3 to 1.0
	 * over 3 s until the sprite's own update clears it. The replay button is moved to y 380 after
	 * ShowReplayButton places it, and level 2 replaces the default message.
	 */
	public void LevelIsComplete() {

		SetGamePaused();
		// Ends the game as GameOver does, so a later fall or miss shows no game over on top.
		gameOverDisplayed = true;
		
		levelCompleteSprite.setScale(0.1f);
		bumpscalecomplete = new ScaleModifier(3.0f, 0.3f, 1.0f);
		levelCompleteSprite.registerEntityModifier(new LoopEntityModifier(bumpscalecomplete));
		scoreText.setVisible(false);
		attachChild(girl_speech);
		attachChild(levelCompleteSprite);
		
		ShowReplayButton();
		replaybutton.setY(380);

		girlText.setText(" WOW! YOU ROCK.. \n    YOU ARE \n   AMAZING!!!");
		if (game_level == 2)
		girlText.setText("  Finally, you \n DID SOME WORK.");
		attachChild(girlText);
		
	}

	public boolean isGamePaused()
	{
		// True only when the speed is zero or less and more than MilliSecondsToPause (4000 ms)
		// have passed since the last SetGamePaused call. After game over or a complete level the
		// elapsed time reads 0, so this never turns true again and no girl sprite can resume the
		// speed.
		return ((!(currentspeed > 0)) && ((GetMilliSecPassSinceSw()>MilliSecondsToPause)));
	}

	
	/**
	 * The HUD stays fixed on screen while the camera moves. disposeScene removes it again.
	 */
	private void createHUD() {
		gameHUD = new HUD();
		// CREATE SCORE TEXT
		scoreText = new Text(480, 400, resourcesManager.font,
				"0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		// Anchoring at 0, 0 makes the position the text's lower-left corner rather than its
		// center.
		scoreText.setAnchorCenter(0, 0);
		scoreText.setText("0");
		gameHUD.attachChild(scoreText);
		camera.setHUD(gameHUD);
	}

	public void resetspeed() {
		// The speed grows by 1/30 for every 100 points. For example, score 2000 gives 1.4 + 20/30
		// = 2.0667, which rounds to 2.07, and score 0 gives back InitialBeerSpeed.
		currentspeed = InitialBeerSpeed + ((score / 100f) / 30f);
		// Keeps two decimal places, so the speed shows no float noise such as 2.0666667.
		currentspeed = round(currentspeed, 2);  
	}

	/**
	 * Both ends are inclusive. For example, min 150 and max 520 give rangeSize 371; Math.random()
	 * * 371 truncates to 0 through 370, and adding 150 gives 150 through 520.
	 */
	public static int randomintRange(int min, int max) {
		int rangeSize = max - min + 1;
		return (int) (Math.random() * rangeSize) + min;
	}
	
	/**
	 * Uses the same integer arithmetic as randomintRange, so the float it returns is always a
	 * whole number in the inclusive range.
	 */
	public static float randomfloatRange(int min, int max) {
		int rangeSize = max - min + 1;
		return (int) (Math.random() * rangeSize) + min;
	}

	private void createBackground() {
		setBackground(new Background(Color.TRANSPARENT));
	}

	/**
	 * Updates the HUD text and recomputes the speed from the new score. Calling this while
	 * currentspeed is 0 therefore restarts the beers right away.
	 */
	@Override
	public void addToScore(int points) {
		score += points;
		scoreText.setText(" " + score);

		resetspeed();
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	/**
	 * Converting through Float.toString rounds the printed decimal form rather than the exact
	 * binary value. For example, 2.0666667 becomes 2.07, and with HALF_UP a value of 2.065 also
	 * becomes 2.07.
	 */
	public static float round(float value, int decimalPlace) {

		BigDecimal bd = new BigDecimal(Float.toString(value));
		bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);

		return bd.floatValue();
	}

	/**
	 * Box2D contact callbacks keyed on the bodies' user data strings. A contact is ignored unless
	 * both bodies carry user data, and the player is matched only as fixture B.
	 */
	private ContactListener contactListener() {
		return new ContactListener() {
			@Override
			public void beginContact(final Contact contact) {

				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();

				if (x1.getBody().getUserData() != null
						&& x2.getBody().getUserData() != null) {

					// Every contact that begins with a "player" body as fixture B raises the foot
					// count, and endContact lowers it for the same pairing, so the count stays
					// balanced.
					if (x2.getBody().getUserData().equals("player")) {
						player.increaseFootContacts();
					}

					if (x1.getBody().getUserData().equals("platform2")
							&& x2.getBody().getUserData().equals("player")) {

						// A platform2 touched by the player turns dynamic 0.2 s later and then
						// falls under gravity. The timer unregisters itself on its first run, so
						// the type change happens once per contact.
						engine.registerUpdateHandler(new TimerHandler(0.2f,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										pTimerHandler.reset();
										engine.unregisterUpdateHandler(pTimerHandler);

										x1.getBody().setType(
												BodyDef.BodyType.DynamicBody);

									}
								}));

					}

					if (x1.getBody().getUserData().equals("platform3")
							&& x2.getBody().getUserData().equals("player")) {

						// platform3 turns dynamic on the engine's next update, outside the physics
						// step: Box2D refuses a type change while the world steps.
						engine.registerUpdateHandler(new TimerHandler(0,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										engine.unregisterUpdateHandler(pTimerHandler);
										x1.getBody().setType(BodyDef.BodyType.DynamicBody);
									}
								}));

					}
				}
			}

			@Override
			public void endContact(final Contact contact) {

				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();

				if (x1.getBody().getUserData() != null
						&& x2.getBody().getUserData() != null) {
					// Mirrors the increase in beginContact for the same user-data test.
					if (x2.getBody().getUserData().equals("player")) {
						player.decreaseFootContacts();
					}

				}
			}

			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	}

	/**
	 * Steps at a fixed 60 steps per second, and allowSleep is false. The gravity passed to the
	 * constructor is replaced at once by (0, -30). The contact listener is set before loadLevel
	 * adds any bodies, and registering the world as an update handler makes it step with the
	 * scene.
	 */
	private void createPhysics() {
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
		physicsWorld.setContactListener(contactListener());

		physicsWorld.setGravity(new Vector2(0, -30));
		registerUpdateHandler(physicsWorld);
	}

}
