/*
 * The start menu shows a full-screen background and three scaled sprite buttons in a transparent
 * child MenuScene. Each button sets the static GameScene.game_level to 1, 2 or 3 and then asks
 * SceneManager to load the game scene. GameScene reads that static value, so it must be set before
 * loadGameScene is called. Pressing back ends the whole process rather than returning to another
 * scene.
 */
package com.mimevel.sexyforbeer.scene;

import com.mimevel.sexyforbeer.base.BaseScene;
import com.mimevel.sexyforbeer.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{

	private MenuScene menuChildScene;
	/**
	 * These IDs are passed to the SpriteMenuItem constructors and read back by the switch in
	 * onMenuItemClicked, so each button's ID must match one case.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_PLAY_TWO=1;
	private final int MENU_PLAY_TREE=2;
	

	@Override
	public void createScene() {
		
			createBackground();
			createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed() {
		System.exit(0);

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
		
	}

	@Override
	public void disposeScene() {
	

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			IMenuItem pMenuItem, float pMenuItemLocalX,
			float pMenuItemLocalY) {
		switch (pMenuItem.getID())
		{
		case MENU_PLAY:
			
			GameScene.game_level=1;
			SceneManager.getInstance().loadGameScene(engine);
			return true;
			
		case MENU_PLAY_TWO:
			
			GameScene.game_level=2;
			SceneManager.getInstance().loadGameScene(engine);
			return true;
		case MENU_PLAY_TREE:
			
			GameScene.game_level=3;
			SceneManager.getInstance().loadGameScene(engine);
			return true;
			
		default:
			// Returning false tells MenuScene that an unknown item ID was not handled.
			return false;
		}
	
	}
	
	private void createBackground()
	{
		// At 400,240 the sprite is centred on an 800x480 layout, because AndEngine positions
		// sprites by their centre.
		attachChild(new Sprite(400, 240, resourcesManager.menu_background_region, vbom)
		{
		    @Override
		    protected void preDraw(GLState pGLState, Camera pCamera) 
		    {
		        super.preDraw(pGLState, pCamera);
		        // Dithering reduces colour banding on the background image.
		        pGLState.enableDither();
		    }
		});
	}
	
	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(100,0);
		
		// When touched the item scales up to 1.3, and when released it returns to its normal scale
		// (1 for the first item, 1.04 for the others).
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region_girl1, vbom), 1.3f, 1);
		final IMenuItem playMenuItem_Girl2 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY_TWO, resourcesManager.play_region_girl2, vbom), 1.3f, 1.04f);
		final IMenuItem playMenuItem_Girl3 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY_TREE, resourcesManager.play_region_girl3, vbom), 1.3f, 1.04f);
	
		
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(playMenuItem_Girl2);
		menuChildScene.addMenuItem(playMenuItem_Girl3);

		
        menuChildScene.buildAnimations();
        // The menu's own background is disabled so the background sprite on the parent scene stays
        // visible behind the buttons.
        menuChildScene.setBackgroundEnabled(false);
 
        // The positions are set after buildAnimations so that these fixed coordinates replace the
        // automatic layout the menu computes.
        playMenuItem.setPosition(115, 263);
        playMenuItem_Girl2.setPosition(301,264);
        playMenuItem_Girl3.setPosition(493,264);
        
        
        menuChildScene.setOnMenuItemClickListener(this);
        
        setChildScene(menuChildScene);
	}

	@Override
	public void addToScore(final int _score) {
		
	}
	
}
