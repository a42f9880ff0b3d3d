/*
 * A sprite for one marble that also holds its physics body and connector, two bonus texts, and its
 * own touch and bonus flags.
 */
package com.welbenex.fallingmarbles.free;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Marble extends Sprite{

	public Body body;
	public PhysicsConnector physicsConnector;
	public float lastTouchTime;
	/**
	 * A new marble starts with every flag false, and its body, connector and texts null.
	 */
	public boolean touchedTheBar = false;
	public Text bonusText;
	public Text secondBonusText;
	public boolean bonusGiven = false;
	public boolean playedTouchSound = false;
	
	public Marble(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
}
