/*
 * A process-wide singleton that loads and holds the textures, fonts and sounds for the splash,
 * menu and game screens. Other code reads the results straight from its public fields once the
 * matching load call has run. prepareManager must be called first, because the splash, graphics,
 * font and audio loaders all read activity from it. Menu and game images are each packed into one
 * buildable atlas and then uploaded, while the splash image is placed at a fixed spot in a plain
 * atlas. Game sounds go into a SoundPool, and the Play methods use it only after a load-complete
 * callback has set soundsloaded.
 */
package com.mimevel.sexyforbeer.manager;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mimevel.sexyforbeer.GameActivity;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * Set only by prepareManager and null until then.
	 */
	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Created and loaded in loadMenuFonts, so they stay null until loadMenuResources has run, even
	 * while the game screen is showing.
	 */
	public Font font;
	public Font GameOverFont;
	public Font GirlFont;

	/**
	 * Filled by loadMenuGraphics. Each one points into menuTextureAtlas and only gets its position
	 * when that atlas is built.
	 */
	public ITextureRegion menu_background_region;
	public ITextureRegion play_region_girl1;
	public ITextureRegion play_region_girl2;
	public ITextureRegion play_region_girl3;

	// ---------------------------------------------
	// TEXTURE REGIONS
	// ---------------------------------------------

	public ITextureRegion background_region;
	/**
	 * Set by loadSplashScreen and set back to null by unloadSplashScreen.
	 */
	public ITextureRegion splash_region;
	public ITextureRegion platform1_region;
	public ITextureRegion platform2_region;
	public ITextureRegion platform3_region;
	public ITextureRegion beer_region;
	public ITextureRegion topbg_region;
	public ITextureRegion level_complete_region;
	public ITextureRegion health_bar_region;

	public ITextureRegion replay_button_region;
	/**
	 * Both are tiled regions. player_region is cut 1 by 1 into a single tile, and
	 * complete_stars_region is cut 2 by 1 into two frames.
	 */
	public ITiledTextureRegion player_region;
	public ITiledTextureRegion complete_stars_region;

	public ITextureRegion girl1_1_region;
	public ITextureRegion girl1_2_region;
	public ITextureRegion girl1_3_region;
	public ITextureRegion girl1_4_region;
	public ITextureRegion girl1_5_region;
	public ITextureRegion girl1_6_region;

	public ITextureRegion girl2_1_region;
	public ITextureRegion girl2_2_region;
	public ITextureRegion girl2_3_region;
	public ITextureRegion girl2_4_region;
	public ITextureRegion girl2_5_region;
	public ITextureRegion girl2_6_region;

	public ITextureRegion girl3_1_region;
	public ITextureRegion girl3_2_region;
	public ITextureRegion girl3_3_region;
	public ITextureRegion girl3_4_region;
	public ITextureRegion girl3_5_region;
	public ITextureRegion girl3_6_region;

	public ITextureRegion bottle_one_region;
	public ITextureRegion bottle_two_region;
	public ITextureRegion bottle_tree_region;
	public ITextureRegion bottle_four_region;
	
	public ITextureRegion bottle_empty_region;
	public ITextureRegion bottle_full_region;
	public ITextureRegion bottle_bubbles_region;

	public ITextureRegion speech2_region;
	// ---------------------------------------------
	// AUDIO
	// ---------------------------------------------
 
	public SoundPool mysoundPool;
	public int soundID;
	boolean SoundLoaded = false;
	/**
	 * These preset values are replaced by the IDs that SoundPool.load returns in loadGameAudio.
	 * The Play methods only use them once soundsloaded is true.
	 */
	private int soundID_FillBeer = 1;
	private int soundID_CatchBeer = 2;
	private int soundID_GameOver = 3;
	/**
	 * Written from the SoundPool load-complete callback and read by the three Play methods.
	 */
	private boolean soundsloaded = false;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------

	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * A 2048x2048 atlas that holds every game image, including the girl and bottle sets.
	 */
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	private BitmapTextureAtlas splashTextureAtlas;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void loadMenuResources() {
		// Runs graphics, then audio (currently empty), then fonts. Only the font step builds the
		// fonts that both menu and game code read.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * loadGameFonts is empty, so game code depends on the fonts that loadMenuResources created
	 * earlier.
	 */
	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadMenuGraphics() {
		// The asset base path is static state on the factory and is shared by every loader, so
		// each loader sets it again before it names its files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// createFromAsset only registers sources on this atlas. Their coordinates are fixed later,
		// when build runs.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");

		play_region_girl1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "girl_1.jpg");
		play_region_girl2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "girl_2.jpg");
		play_region_girl3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "girl_3.jpg");

		try {
			// The builder arguments give a border spacing of 0, 1 pixel between sources and 0
			// padding. If the images do not fit in 1024x1024, build throws, the error is logged
			// and load is skipped, so the atlas is never uploaded.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 0));
			this.menuTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Empty, so menu loading adds no sounds.
	 */
	private void loadMenuAudio() {

	}

	private void loadMenuFonts() {
		System.out.println("Loading Fonts");
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 256x256 glyph texture with premultiplied alpha, which is why
		// there are two separate textures.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture GameOverFontTexture = new BitmapTextureAtlas(activity
				.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font size 24, antialiased, white fill with a 1-pixel white stroke. GameOverFont below
		// uses size 48, a red fill and a 1-pixel black stroke.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 24, true,
				Color.WHITE, 1, Color.WHITE);
		// Uploads the glyph texture. Without this step the font cannot draw text.
		font.load();
		
		GameOverFont = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				GameOverFontTexture, activity.getAssets(), "font.ttf", 48, true,
				Color.RED, 1, Color.BLACK);
		GameOverFont.load();

		// No asset file is given, so the factory's default typeface is used. The factory also
		// allocates its own 256x256 texture, and the stroke width is 0.
		GirlFont = FontFactory.createStroke(activity.getFontManager(),
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR, 24, true, Color.RED, 0, Color.RED);
		GirlFont.load();
	}

	private void loadGameGraphics() {
		System.out.println("Loading Graphics");
		// Names in this first block resolve under gfx/game/. Later blocks change the path to
		// subfolders but keep adding to the same gameTextureAtlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 2048, 2048,
				TextureOptions.BILINEAR);
		background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "background1.png");
		platform1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "platform1.png");
		platform2_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "platform2.png");
		platform3_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "platform3.png");
		beer_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "beer.png");
		topbg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "top_bg.png");
		// Cut 1 by 1, so the player is a single tile that covers the whole image.
		player_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameTextureAtlas, activity,
						"player.png", 1, 1);
		level_complete_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity,
						"levelCompleteWindow.png");
		// star.png is split into 2 columns and 1 row. A 200x100 image, for example, gives two
		// 100x100 frames.
		complete_stars_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gameTextureAtlas, activity, "star.png",
						2, 1);
		health_bar_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "healthbar.png");
		replay_button_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "replaybutton.png");
		speech2_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "speech2.png");

		// ---------------------------------------------
		// Girls
		// ---------------------------------------------

		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/game/girls/");

		// The base path is now gfx/game/girls/. Each girl set has six JPEG regions, numbered _1 to
		// _6.
		girl1_1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_1.jpg");
		girl1_2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_2.jpg");
		girl1_3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_3.jpg");
		girl1_4_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_4.jpg");
		girl1_5_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_5.jpg");
		girl1_6_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl1_6.jpg");

		girl2_1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_1.jpg");
		girl2_2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_2.jpg");
		girl2_3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_3.jpg");
		girl2_4_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_4.jpg");
		girl2_5_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_5.jpg");
		girl2_6_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl2_6.jpg");

		girl3_1_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_1.jpg");
		girl3_2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_2.jpg");
		girl3_3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_3.jpg");
		girl3_4_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_4.jpg");
		girl3_5_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_5.jpg");
		girl3_6_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "girl3_6.jpg");

		
		// ---------------------------------------------
		//BOTTLES
		// ---------------------------------------------
		
		System.out.println("LOADING BOTTLES:");
		// The path is switched again so the bottle file names resolve under gfx/game/bottle/.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/game/bottle/");	
		
		bottle_empty_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_empty.png");
		bottle_full_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_full.png");
		bottle_bubbles_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_bubbles.png");
		
		
		// These four regions go into the same atlas as every image above, so they all count toward
		// the 2048x2048 limit.
		bottle_one_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_one.png");
		bottle_two_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_two.png");
		bottle_tree_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_tree.png");
		bottle_four_region = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(gameTextureAtlas, activity, "bottle_four.png");

		// GAME TEXTURE ATLAS LOADING

		try {
			// Build has to come after every createFromAsset call above, since a source added after
			// building would get no position. A build failure is logged and leaves the atlas
			// unloaded.
			this.gameTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.gameTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Empty, so starting a game creates no fonts.
	 */
	private void loadGameFonts() {

	}

	/**
	 * The play arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1.
	 * Until a load has completed, the method only prints a message.
	 */
	public void PlayFillBeerSound() {
		if (soundsloaded) {
			mysoundPool.play(soundID_FillBeer, 1, 1, 1, 0, 1);
		} else {
			System.out.println("Sounds Not Loaded!");
		}
	}

	public void PlayCatchBeerSound() {
		if (soundsloaded) {
			mysoundPool.play(soundID_CatchBeer, 1, 1, 1, 0, 1);
		} else {
			System.out.println("Sounds Not Loaded!");
		}
	}

	public void PlayGameOverSound() {
		if (soundsloaded) {
			mysoundPool.play(soundID_GameOver, 1, 1, 1, 0, 1);
		} else {
			System.out.println("Sounds Not Loaded!");
		}
	}

	private void loadGameAudio() {
		AssetManager aMan;
		try {
			aMan = activity.getApplicationContext().getAssets();
			// Each game loads its audio again, so the previous game's pool is released first.
			if (mysoundPool != null) {
				mysoundPool.release();
			}
			// Up to 15 sounds can play at once on the music stream. The last argument is the
			// source quality, passed as 0.
			mysoundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);
			// openFd only works for assets stored uncompressed in the package. An IOException here
			// skips the remaining loads and the listener registration, so soundsloaded then stays
			// false. The pool keeps its own copy of each descriptor, so each is closed once loaded.
			AssetFileDescriptor sound = aMan.openFd("sound/sound3.mp3");
			// Each load returns a new sound ID, which replaces the preset field value used by the
			// matching Play method.
			soundID_GameOver = mysoundPool.load(sound, 1);
			sound.close();
			sound = aMan.openFd("sound/sound1.mp3");
			soundID_FillBeer = mysoundPool.load(sound, 1);
			sound.close();
			sound = aMan.openFd("sound/sound2.mp3");
			soundID_CatchBeer = mysoundPool.load(sound, 1);
			sound.close();

			// The listener is added only after all three loads have been started.
			mysoundPool
					.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

						@Override
						public void onLoadComplete(SoundPool soundPool,
								int mySoundId, int status) {
							// Set on the first callback whatever its status, and never reset to
							// false. Once any sound has loaded, later pools are treated as loaded
							// too.
							soundsloaded = true;
						}
					});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty, so game textures stay in memory after this call.
	 */
	public void unloadGameTextures() {
	}

	/**
	 * Uses a plain atlas with the image placed at 0,0, so no build step is needed before load.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Needs loadSplashScreen to have run first, because splashTextureAtlas is null until then.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Frees the menu texture memory but keeps the region objects. loadMenuTextures can later
	 * upload the same atlas again, and the regions stay valid because their positions do not
	 * change.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Needs loadMenuResources to have run first, because menuTextureAtlas is created there.
		menuTextureAtlas.load();
	}

	/**
	 * We use this method at beginning of game loading, to prepare
	 * Resources Manager properly, setting all needed parameters, so
	 * we can latter access them from different classes (eg. scenes)
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			BoundCamera camera, VertexBufferObjectManager vbom) {
		// Every call overwrites the shared instance's fields, so the latest call wins for all
		// readers.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static ResourcesManager getInstance() {
		// INSTANCE is created once, when the class is initialised, so every caller shares the same
		// object and its loaded resources.
		return INSTANCE;
	}

}
