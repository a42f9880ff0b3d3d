/*
 * Builds a motor-driven tilting bar: loadBarTexture must run first so that its texture regions
 * exist, and then setupBar uses them to place sprites in the scene's last child and to create the
 * Box2D bodies and joints. The bar pivots on a static anchor within an angle limit and is welded
 * to a large gear. A gear joint couples that gear to a small gear spun by a motorized revolute
 * joint. setupBar also writes the bar's size and position into the shared GameSettings. The
 * getters expose the bar body, the motor joint and the bar sprite once setupBar has run.
 */
package com.welbenex.fallingmarbles.free;

import android.util.DisplayMetrics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Owns the textures and physics objects for one bar assembly; its fields hold textures, bodies and
 * joints that setupBar and loadBarTexture share.
 */
public class Bar {

	private GameSettings gameSettings;

	// Textures and TextureRegions
	private Texture mBarTexture;
	private TextureRegion mBarTextureRegion;
	private Texture mGearMotorTexture;
	private TextureRegion mMotorTextureRegion;
	private TextureRegion mMotorGearTextureRegion;
	private TextureRegion mBarGearTextureRegion;
	private TextureRegion mBoltTextureRegion;
	private Texture mGearBarTexture;
	private Texture mGearBoltTexture;
	private Texture mMotorTexture;
	private TextureRegion mBarAxleTextureRegion;

	// Bodies
	private Body baseBody;
	private Body anchorBody;

	// Revolute
	private RevoluteJoint motorGearRevoluteJoint;
	private RevoluteJointDef baseGearJointDef;
	private RevoluteJoint baseGearRevoluteJoint;

	// Fixture Defs
	private static FixtureDef FIXTURE_DEF_GEARS;
	private static FixtureDef FIXTURE_DEF_BAR;

	// Sprites
	private Sprite baseRect;

	/**
	 * Atlas sizes for high-density screens; loadBarTexture halves the working copies below for
	 * other densities.
	 */
	private final int barTextureSizeXHDPI = 512;
	private final int barTextureSizeYHDPI = 32;
	private final int boltTextureSizeHDPI = 64;
	private final int motorGearTextureSizeHDPI = 64;
	private final int barGearTextureSizeHDPI = 128;
	private final int motorTextureSizeHDPI = 256;
	private final int barAxleTextureSizeHDPI = 256;

	/**
	 * Line width, in pixels, of the two belt lines drawn between the gears.
	 */
	private final float beltSize = 2f;
	/**
	 * Set to 2 by loadBarTexture on screens that are not high density, so sprites drawn from the
	 * halved textures are scaled back up.
	 */
	private int textureScalar = 1;

	private int barTextureSizeX = barTextureSizeXHDPI;
	private int barTextureSizeY = barTextureSizeYHDPI;
	private int boltTextureSize = boltTextureSizeHDPI;
	private int motorGearTextureSize = motorGearTextureSizeHDPI;
	private int barGearTextureSize = barGearTextureSizeHDPI;
	private int motorTextureSize = motorTextureSizeHDPI;
	private int barAxleTextureSize = barAxleTextureSizeHDPI;

	private final BaseGameActivity activity;

	public Bar(BaseGameActivity activity, GameSettings gameSettings) {
		this.activity = activity;
		this.gameSettings = gameSettings;
	}

	/**
	 * Requires loadBarTexture to have run, because the texture regions are null until then. Also
	 * requires pScene to already have a child, since every entity is attached to
	 * pScene.getLastChild().
	 */
	public void setupBar(IEntity pScene, PhysicsWorld mPhysicsWorld) {

		float bar_density = gameSettings.bar_density;
		float bar_friction = gameSettings.bar_friction;
		float bar_elasticity = 0.0f;
		boolean bar_sensor = false;
		short category = gameSettings.CATEGORY_BIT_BAR;
		short mask = gameSettings.CATEGORY_MASK_BAR;

		// The bar has zero elasticity, is not a sensor and uses the bar category and mask bits to
		// decide what it collides with.
		FIXTURE_DEF_BAR = PhysicsFactory.createFixtureDef(bar_density, bar_elasticity, bar_friction, bar_sensor, category,
				mask, (short) 0);

		bar_density = gameSettings.bar_density;
		bar_friction = gameSettings.bar_friction;
		category = gameSettings.CATEGORY_BIT_GEAR;
		mask = gameSettings.CATEGORY_MASK_GEAR;
		// The gears reuse the bar's density and friction but take the gear category and mask bits.
		FIXTURE_DEF_GEARS = PhysicsFactory.createFixtureDef(bar_density, bar_elasticity, bar_friction, bar_sensor, category,
				mask, (short) 0);

		// The bar spans a fraction of an 800-by-480 layout; for example, a length scalar of 2
		// gives baseLength 400 and basePosX (800 - 400) / 2 = 200, which centres the bar.
		gameSettings.baseLength = 800.0f / gameSettings.bar_length_scalar;
		gameSettings.baseHeight = 480.0f / gameSettings.bar_height_scalar;

		gameSettings.basePosX = (800.0f - gameSettings.baseLength) / 2;
		gameSettings.basePosY = 360.0f;

		// x = 400 is the bar's horizontal centre, because basePosX centres the bar; the bolt's y
		// is the bar's vertical centre.
		final float boltPosX = 400;
		final float boltPosY = gameSettings.basePosY + gameSettings.baseHeight / 2;

		// Where the bar gear sits on the axle
		final float barGearPosX = 400 - mBarGearTextureRegion.getWidth() / 2;
		final float barGearPosY = boltPosY - mBarGearTextureRegion.getHeight() / 2;

		// Where should the motor be placed
		float motorPosY = barGearPosY + (480.0f - barGearPosY) / 2;
		float motorPosX = 666.0f;

		// Where should the gear motor be place
		int offsetX = -104;
		int offsetY = -8;

		float motorGearPosX = motorPosX - mMotorGearTextureRegion.getWidth() / 2 + offsetX;
		float motorGearPosY = motorPosY - mMotorGearTextureRegion.getHeight() / 2 + offsetY;

		// Create and attach axle
		Sprite barAxle;
		barAxle = new Sprite(barGearPosX - mBarGearTextureRegion.getWidth() / 2, barGearPosY, mBarAxleTextureRegion);
		barAxle.setScale(textureScalar);
		pScene.getLastChild().attachChild(barAxle);

		// Create and attach motor
		Sprite motor;
		motor = new Sprite(motorPosX - mMotorTextureRegion.getWidth() / 2, motorPosY - mMotorTextureRegion.getHeight()
				/ 2, mMotorTextureRegion);
		motor.setScale(textureScalar);
		pScene.getLastChild().attachChild(motor);

		// Create Anchor for motor joint
		Body motorAnchorBody;
		final BodyDef motorAnchorDef = new BodyDef();
		motorAnchorBody = mPhysicsWorld.createBody(motorAnchorDef);
		// Converts pixels to Box2D units at 32 pixels per meter, giving the centre of the motor
		// gear.
		motorAnchorBody.setTransform(new Vector2((motorPosX + offsetX) / 32.0f,
				(motorPosY + offsetY) / 32.0f), 0);
		// The body is made static so the motor joint turns the gear against a fixed point.
		motorAnchorBody.setType(BodyDef.BodyType.StaticBody);

		// Create and attach motor gear
		Sprite motorGear;
		Body motorGearBody;
		motorGear = new Sprite(motorGearPosX, motorGearPosY, mMotorGearTextureRegion);
		motorGear.setScale(textureScalar);
		pScene.getLastChild().attachChild(motorGear);

		// Create and connect motor gear body
		motorGearBody = PhysicsFactory.createCircleBody(mPhysicsWorld, motorGear, BodyDef.BodyType.DynamicBody, FIXTURE_DEF_GEARS);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(motorGear, motorGearBody, true, true));

		// Create and attach joint motor
		RevoluteJointDef motorRevoluteJointDef = new RevoluteJointDef();
		// motorSpeed is 30 degrees per second, about 0.5236 rad/s, and maxMotorTorque caps how
		// hard the motor can push against the gear train.
		motorRevoluteJointDef.initialize(motorAnchorBody, motorGearBody, motorAnchorBody.getWorldCenter());
		motorRevoluteJointDef.enableMotor = true;
		motorRevoluteJointDef.motorSpeed = (float) Math.toRadians(30);
		motorRevoluteJointDef.maxMotorTorque = gameSettings.motor_max_torque;
		// Kept so the gear joint below can couple to it and getMotorJoint can return it.
		motorGearRevoluteJoint = (RevoluteJoint) mPhysicsWorld.createJoint(motorRevoluteJointDef);

		// Create and connect base bar
		baseRect = new Sprite(gameSettings.basePosX, gameSettings.basePosY, gameSettings.baseLength, gameSettings.baseHeight, mBarTextureRegion);
		Sprite baseGear;
		Body baseGearBody;
		baseGear = new Sprite(barGearPosX, barGearPosY, mBarGearTextureRegion);
		baseGear.setScale(textureScalar);

		// Lines representing the belt between the two gears
		float x1;
		float y1;
		float x2;
		float y2;

		// Lower belt: the y values are the bottom edges of the scaled gears. With height 64 and
		// scale 2, heightScaled is 128, so y = posY + 128 - 32 = posY + 96, which is 64 below the
		// centre at posY + 32.
		x1 = barGearPosX + baseGear.getWidth() / 2;
		y1 = barGearPosY + baseGear.getHeightScaled() - (baseGear.getHeightScaled() - baseGear.getHeight()) / 2;
		x2 = motorGearPosX + motorGear.getWidth() / 2;
		y2 = motorGearPosY + motorGear.getHeightScaled() - (motorGear.getHeightScaled() - motorGear.getHeight()) / 2;
		Line lower = new Line(x1, y1, x2, y2, beltSize);
		lower.setColor(0, 0, 0);
		pScene.getLastChild().attachChild(lower);

		// Upper belt: subtracting half the growth from scaling gives the top edge of each scaled
		// gear.
		x1 = barGearPosX + baseGear.getWidth() / 2;
		y1 = barGearPosY - (baseGear.getHeightScaled() - baseGear.getHeight()) / 2 + 0.5f;
		x2 = motorGearPosX + motorGear.getWidth() / 2;
		y2 = motorGearPosY - (motorGear.getHeightScaled() - motorGear.getHeight()) / 2;
		Line upper = new Line(x1, y1, x2, y2, beltSize);
		upper.setColor(0, 0, 0);
		pScene.getLastChild().attachChild(upper);

		// Attached after the belt lines so the gear is drawn over their ends.
		pScene.getLastChild().attachChild(baseGear);

		// Create and attach base gear body
		baseGearBody = PhysicsFactory.createCircleBody(mPhysicsWorld, baseGear, BodyDef.BodyType.DynamicBody, FIXTURE_DEF_GEARS);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(baseGear, baseGearBody, true, true));

		// Create and attach base rect body
		baseBody = PhysicsFactory.createBoxBody(mPhysicsWorld, baseRect, BodyDef.BodyType.DynamicBody, FIXTURE_DEF_BAR);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(baseRect, baseBody, true, true));

		// Create and attach anchor body (for the axle)
		final BodyDef anchorDef = new BodyDef();
		anchorBody = mPhysicsWorld.createBody(anchorDef);
		// The axle anchor is the bar's centre, converted at 32 pixels per meter.
		anchorBody.setTransform(new Vector2((gameSettings.basePosX + gameSettings.baseLength / 2)
				/ 32.0f, (gameSettings.basePosY + gameSettings.baseHeight / 2) / 32.0f), 0);
		anchorBody.setType(BodyDef.BodyType.StaticBody);

		// Attach axle joint
		RevoluteJointDef revolutionJointDef = new RevoluteJointDef();
		revolutionJointDef.initialize(anchorBody, baseBody, anchorBody.getWorldCenter());

		revolutionJointDef.enableMotor = false;
		revolutionJointDef.maxMotorTorque = 0;

		// The bar may tilt only within plus or minus bar_angle_limit degrees; for example, 15
		// gives ±0.2618 rad.
		revolutionJointDef.enableLimit = true;
		revolutionJointDef.lowerAngle = (float) -Math.toRadians(gameSettings.bar_angle_limit); // down
		revolutionJointDef.upperAngle = (float) Math.toRadians(gameSettings.bar_angle_limit); // up

		mPhysicsWorld.createJoint(revolutionJointDef);

		// This joint only pins the bar gear to the axle anchor, with no motor and no limit, so the
		// gear joint below has a revolute joint to drive.
		baseGearJointDef = new RevoluteJointDef();
		baseGearJointDef.initialize(anchorBody, baseGearBody, anchorBody.getWorldCenter());
		baseGearJointDef.enableMotor = false;
		baseGearJointDef.motorSpeed = 0;
		baseGearJointDef.maxMotorTorque = 0;
		baseGearJointDef.enableLimit = false;
		baseGearJointDef.lowerAngle = (float) -Math.toRadians(gameSettings.bar_angle_limit); // down
		baseGearJointDef.upperAngle = (float) Math.toRadians(gameSettings.bar_angle_limit); // up
		baseGearRevoluteJoint = (RevoluteJoint) mPhysicsWorld.createJoint(baseGearJointDef);

		WeldJointDef weld = new WeldJointDef();
		// The weld makes the bar turn with its gear, so the gear train tilts the bar and the axle
		// joint's limits cap the tilt.
		weld.initialize(baseBody, baseGearBody, baseBody.getWorldCenter());
		mPhysicsWorld.createJoint(weld);

		GearJointDef motorGearJointDef = new GearJointDef();
		motorGearJointDef.joint1 = motorGearRevoluteJoint;
		motorGearJointDef.joint2 = baseGearRevoluteJoint;
		motorGearJointDef.bodyA = baseGearBody;
		motorGearJointDef.bodyB = motorGearBody;
		// Box2D keeps angle1 + ratio × angle2 constant, so a ratio of -40 makes the motor joint
		// turn 40 times as far as the bar gear joint; at 30°/s the bar gear turns about 0.75°/s.
		motorGearJointDef.ratio = -40f;
		mPhysicsWorld.createJoint(motorGearJointDef);

		// Attached after the gear so the bar is drawn over it, and the bolt, attached last, is
		// drawn on top.
		pScene.getLastChild().attachChild(baseRect);
		Sprite bolt;
		bolt = new Sprite(boltPosX - mBoltTextureRegion.getWidth() / 2, boltPosY - mBoltTextureRegion.getHeight() / 2, mBoltTextureRegion);
		bolt.setScale(textureScalar);
		pScene.getLastChild().attachChild(bolt);

	}

	/**
	 * Any density other than DENSITY_HIGH switches to half-size atlases with textureScalar 2; for
	 * example, the bar atlas goes from 512×32 to 256×16. It always returns true.
	 */
	public boolean loadBarTexture(Engine mEngine, DisplayMetrics dm) {
		// Texture Atlas
		String texturePath = gameSettings.getTextureDir(dm);
		String texturePrefix = texturePath + "bars" + "/";

		if (dm.densityDpi != DisplayMetrics.DENSITY_HIGH) {
			textureScalar = 2;
			barTextureSizeX = barTextureSizeXHDPI / textureScalar;
			barTextureSizeY = barTextureSizeYHDPI / textureScalar;
			barAxleTextureSize /= textureScalar;
			boltTextureSize = boltTextureSizeHDPI / textureScalar;
			motorGearTextureSize = motorGearTextureSizeHDPI / textureScalar;
			barGearTextureSize = barGearTextureSizeHDPI / textureScalar;
			motorTextureSize = motorTextureSizeHDPI / textureScalar;
		}

		// Sets the asset folder for all createFromAsset calls that follow.
		TextureRegionFactory.setAssetBasePath(texturePrefix);

		mBarTexture = new Texture(barTextureSizeX, barTextureSizeY, TextureOptions.BILINEAR);
		// The motor and axle images share one atlas side by side; at high density it is 256 + 256
		// = 512 wide and 256 tall.
		mMotorTexture = new Texture(motorTextureSize + barAxleTextureSize, motorTextureSize, TextureOptions.BILINEAR);
		mGearBarTexture = new Texture(barGearTextureSize, barGearTextureSize, TextureOptions.BILINEAR);
		mGearMotorTexture = new Texture(motorTextureSize, motorTextureSize, TextureOptions.BILINEAR);
		mGearBoltTexture = new Texture(boltTextureSize, boltTextureSize, TextureOptions.BILINEAR);

		mBarTextureRegion = TextureRegionFactory.createFromAsset(mBarTexture, activity, "bar_02.png", 0, 0);

		mBarGearTextureRegion = TextureRegionFactory.createFromAsset(mGearBarTexture, activity, "bar_gear.png", 0, 0);

		mMotorGearTextureRegion = TextureRegionFactory.createFromAsset(mGearMotorTexture, activity, "motor_gear.png", 0, 0);

		mBoltTextureRegion = TextureRegionFactory.createFromAsset(mGearBoltTexture, activity, "bolt_head.png", 0, 0);

		mMotorTextureRegion = TextureRegionFactory.createFromAsset(mMotorTexture, activity, "motor.png", 0, 0);

		// The axle is read into the motor atlas at x = motorTextureSize, to the right of the motor
		// image.
		mBarAxleTextureRegion = TextureRegionFactory.createFromAsset(mMotorTexture, activity, "axle.png", motorTextureSize, 0);

		mEngine.getTextureManager().loadTexture(mBarTexture);
		mEngine.getTextureManager().loadTexture(mMotorTexture);
		mEngine.getTextureManager().loadTexture(mGearMotorTexture);
		mEngine.getTextureManager().loadTexture(mGearBoltTexture);
		mEngine.getTextureManager().loadTexture(mGearBarTexture);

		return true;
	}

	/**
	 * Null until setupBar has run.
	 */
	public Body getBaseBody() {
		return baseBody;
	}

	/**
	 * Null until setupBar has run; this is the motorized joint that drives the gear train.
	 */
	public RevoluteJoint getMotorJoint() {
		return motorGearRevoluteJoint;
	}

	public Sprite getBaseRect() {
		return baseRect;
	}

}
