/*
 * A falling beer sprite that drops by GameScene.currentspeed each frame and gives the player a
 * catch window. When it is caught with y between 120 and 195, it plays a sound, adds 100 points to
 * the current scene and returns to its start height. When it falls below 120 it respawns higher up
 * and increments the shared static GameScene.MissedBeers counter.
 */
package com.mimevel.sexyforbeer.object;

import com.mimevel.sexyforbeer.manager.ResourcesManager;
import com.mimevel.sexyforbeer.manager.SceneManager;
import com.mimevel.sexyforbeer.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BeerSprite extends Sprite {

	public BeerSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// Instance field initializers run before this constructor body, so the field's default of
		// 0 is replaced here by the spawn height.
		InitialYYPosition=pY;
		
		setX(GameScene.randomfloatRange(GameScene.Beer_RandXX_MIN,GameScene.Beer_RandXX_MAX));
	}

	public float InitialYYPosition=0;
	
	public void OnCollideWithPlayer(){
		
		if(getY()>120&&getY()<195){
		
			ResourcesManager.getInstance().PlayCatchBeerSound();
			
			SceneManager.getInstance().getCurrentScene().addToScore(100);
			
			setY(InitialYYPosition);
			setX(GameScene.randomfloatRange(GameScene.Beer_RandXX_MIN,GameScene.Beer_RandXX_MAX));
			
		}
		
		
	}
	
 @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        
      // The step is a fixed amount per frame and ignores pSecondsElapsed, so the fall speed
      // depends on the frame rate.
      setY(getY()-GameScene.currentspeed);
      
      // Fell below the catch zone: respawn above and count it as missed
      if(getY()<120){
    	  
    	  // The sprite is offset 10 to 150 units above its start height, which staggers beers that
    	  // are respawned on the same frame.
    	  setY(InitialYYPosition+GameScene.randomfloatRange(10,150));
    	  setX(GameScene.randomfloatRange(GameScene.Beer_RandXX_MIN,GameScene.Beer_RandXX_MAX));
    	  GameScene.MissedBeers++;
    	  System.out.println("Beers Missed:"+GameScene.MissedBeers+"Count:"+GameScene.beercount);
      }
 }
 
}
