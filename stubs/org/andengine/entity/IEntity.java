package org.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: only the members that the game and the stand-in call on an
 * entity they know by this type. Everything else of AndEngine's interface is left out.
 */
public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	void setParent(IEntity pEntity);

	void attachChild(IEntity pEntity);

	void onUpdate(float pSecondsElapsed);

	boolean contains(float pX, float pY);

	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);

	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
}
