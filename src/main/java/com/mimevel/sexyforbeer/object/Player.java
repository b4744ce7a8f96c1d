package com.mimevel.sexyforbeer.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.mimevel.sexyforbeer.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Player extends AnimatedSprite {

	private Body body;

	/* Bodies the player stands on, counted by the game scene's contact listener */
	private int footContacts = 0;

	/* Frame counter, stepped by the game scene on each update */
	public int frcounter = 0;

	public Player(float pX, float pY, VertexBufferObjectManager vbo,
			Camera camera, PhysicsWorld physicsWorld) {
		super(pX, pY, ResourcesManager.getInstance().player_region, vbo);
		createPhysics(physicsWorld);
		camera.setChaseEntity(this);
	}

	/* Called on each update once the player has fallen below the bottom of the screen */
	public abstract void onDie();

	private void createPhysics(PhysicsWorld physicsWorld) {
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		// The contact listener knows the player by this user data.
		body.setUserData("player");
		// Kept upright whatever it lands on.
		body.setFixedRotation(true);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				if (getY() < 0) {
					onDie();
				}
			}
		});
	}

	public void mySetPosX(float pX) {
		// Moves the body, which the sprite follows; the height stays.
		body.setTransform(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT,
				body.getPosition().y, 0);
	}

	public void increaseFootContacts() {
		footContacts++;
	}

	public void decreaseFootContacts() {
		footContacts--;
	}
}
