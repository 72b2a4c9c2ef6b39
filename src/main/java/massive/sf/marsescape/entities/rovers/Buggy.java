/*
 * Builds a two-wheeled vehicle on the Vehicle base. During the base setup it mounts a Rover weapon
 * on the chassis, places a left and a right wheel, and links each to the chassis with a sprung
 * wheel joint. Upgrade fractions from the stats set hull size, motor torque, wheel speed, tire
 * friction and weapon damage. setDrive turns the current gear into motor settings on every joint.
 */
package massive.sf.marsescape.entities.rovers;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

import java.util.ArrayList;

import massive.sf.andengine.CircleBody;
import massive.sf.andengine.vehicle.Gear;
import massive.sf.marsescape.CampaignProgress;
import shapes.ShapeLoader;
import massive.sf.marsescape.enemy2.Drivable;
import massive.sf.marsescape.enemy2.EnemyConfig;
import massive.sf.marsescape.enemy2.Rover;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.carconfig.Part;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

/** A vehicle with two wheels and a mounted weapon */
public class Buggy extends Vehicle {

	public Buggy(float x, float y, float scale, VehicleTextures textures,
			VehicleStats stats,
			ShapeLoader shapeLoader, String textureName, com.badlogic.gdx.physics.box2d.FixtureDef vehicleDef,
			GameScene scene, PhysicsWorld physicsWorld) {
		super(x, y, scale, textures, stats, shapeLoader, textureName, vehicleDef, scene,
				physicsWorld);

	}

	/**
	 * Setup this object
	 * 
	 * @throws Exception
	 */
	@Override
	public void initEntity() throws Exception {
		// Negative group: the parts of the vehicle do not collide with each other
		fixtureDef.filter.groupIndex = -1;
		super.initEntity();
		// Runs after the base setup, so it replaces the z-index 103 that the base assigns and puts
		// the chassis at the wheels' level.
		entity.setZIndex(105);
	}
	
	@Override
	protected Drivable createWeapon(VehicleTextures textures, float scale) throws Exception {
		// The base setup calls this after the chassis entity exists and before the wheels are
		// made; createRover needs that entity to convert its position.
		return createRover(textures, scale);
	}

	@Override
	protected void createJoints(ArrayList<CircleBody> wheels, ArrayList<WheelJoint> wheelJoints, float scale) {
		WheelJointDef axleDef = new WheelJointDef();
		// Relies on index 0 being the left wheel and 1 the right; the two axes lean 0.3 in
		// opposite ways, and frequencyHz 4 sets the suspension spring.
		axleDef.initialize(body, wheels.get(0).getBody(), wheels.get(0).getBody().getWorldCenter(), new Vector2(0.3f, 1));
		axleDef.frequencyHz = 4;
		WheelJointDef axleDef2 = new WheelJointDef();
		axleDef2.initialize(body, wheels.get(1).getBody(), wheels.get(1).getBody().getWorldCenter(), new Vector2(-0.3f, 1));
		axleDef2.frequencyHz = 4;
		
		wheelJoints.add((WheelJoint) physicsWorld.createJoint(axleDef));
		wheelJoints.add((WheelJoint) physicsWorld.createJoint(axleDef2));
	}

	@Override
	protected ArrayList<CircleBody> createWheels(float scale) throws Exception {
		ArrayList<CircleBody> wheels = new ArrayList<CircleBody>();

		// Density 0.7, restitution 0.7 and friction from tire grip; the negative group keeps the
		// wheels from colliding with the chassis.
		FixtureDef wheelDef = PhysicsFactory.createFixtureDef(0.7f, 0.7f,
				getTireGrip(stats));
		wheelDef.filter.groupIndex = -1;
		// With scale 0.5 and the chassis at (400, 300), the left wheel goes to (340, 255) and the
		// right wheel to (465, 255).
		float x = entity.getX() - 120 * scale;
		float y = entity.getY() - 90 * scale;
		CircleBody left = new CircleBody(x, y, scale, textures.wheelTexture,
				wheelDef, scene, physicsWorld);
		x = entity.getX() + 130 * scale;
		CircleBody right = new CircleBody(x, y, scale, textures.wheelTexture,
				wheelDef, scene, physicsWorld);
		
		left.initEntity();
		right.initEntity();
		
		left.getSprite().setZIndex(105);
		right.getSprite().setZIndex(105);

		wheels.add(left);
		wheels.add(right);
		
		return wheels;
	}
	
	/**
	 * Creates the weapon mounted on the chassis
	 */
	protected Rover createRover(VehicleTextures textures, float scale)
			throws Exception {
		TextureRegion turret = textures.bodyTexture;
		float cOffsetX = 85;
		float cOffsetY = 108f;
		// The local mount point; for a 40 by 20 texture it is (65, 118) before conversion to scene
		// coordinates.
		float x = cOffsetX - turret.getWidth() / 2;
		float y = (turret.getHeight() / 2) + cOffsetY;
		float[] pos = entity.convertLocalCoordinatesToSceneCoordinates(x, y);
		EnemyConfig config = new EnemyConfig();
		config.type = weaponType;
		config.damage = getWeaponPower(stats);
		config.baseSpeed = 1.7f;
		config.limitEnabled = true;
		Rover rover = new Rover(pos[0], pos[1], scale, config, this, textures);
		rover.initEntity();
		return rover;
	}

	@Override
	public void setDrive(Gear driveMode, float percent) {
		super.setDrive(driveMode, percent);
		if (drive.isForward()) {
			// Forward uses a negative motor speed and reverse a positive one. Clutch sets speed 0
			// with 30 percent torque, holding the wheels like a brake; other gears leave the
			// motors as they were.
			applyMotor(-transmissionForce, engineForce);
		} else if (drive.isBackward()) {
			applyMotor(transmissionForce, engineForce);
		} else if (drive.isClutch()) {
			applyMotor( 0, engineForce * 0.3f );
		}
	}

	@Override
	protected float computeHullSize(VehicleStats type) {
		// A hull fraction of 0.5 gives 1.45 max health.
		return 1 + (stats.getStatFraction(Part.HULL) * 0.9f);
	}
	
	/** The bullet damage given to the mounted weapon */
	protected float getWeaponPower(VehicleStats type) {
		return 0.5f + stats.getStatFraction(Part.WEAPON) * 0.5f;
	}

	@Override
	protected float computeEngineForce(VehicleStats type) {
		return 10 + (stats.getStatFraction(Part.ENGINE) * 25f);
	}

	@Override
	protected float computeTransmissionForce(VehicleStats type) {
		// Transmission 0.5 and engine 0.5 give 3.5 + 3 + 14 = 20.5.
		return (stats.getStatFraction(Part.TRANSMISSION) * 7f)
				+ (stats.getStatFraction(Part.ENGINE) * 6f) + 14;
	}
	
	protected float getTireGrip(VehicleStats type) {
		float res = 0.4f + (stats.getStatFraction(Part.TIRES) * 0.5f
				+ stats.getStatFraction(Part.WD) * 0.2f);
		// On difficulty 0 grip rises 5 percent, so full tires and drive give 1.1 * 1.05 = 1.155.
		if (((CampaignProgress)scene.getActivity().getContext()).getDifficulty() == 0) {
			res *= 1.05f;
		}
		return res;
	}
}
