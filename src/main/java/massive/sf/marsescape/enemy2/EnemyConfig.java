/*
 * Holds the mutable tuning for one kind of enemy: turn speed, aim tolerance, shot lead, joint
 * motor and limits, fixtures and shot sound. Rover reads these fields on every aim update.
 */
package massive.sf.marsescape.enemy2;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.audio.sound.Sound;
import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Config flags for enemies
 */
public class EnemyConfig {
	
	public float baseSpeed;
	public boolean speedScaled = false;
	public float speedFactor;
	
	/**
	 * Damage a bullet from this weapon deals.
	 */
	public float damage = .1f;
	
	public float scale = 1;
	
	public EntityType type;
	
	public float toleranceBase = 5;//in degrees
	public float toleranceFactor = .02f;//in degrees/distance
	
	public boolean toleranceScaled = false;
	
	public float leadOffset = .5f;//seconds
	public float leadFactor = .005f;//seconds/pixel
	
	public boolean leadScaled = false;
	
	public float maxMotorTorque = 30;
	
	public float lowerAngle = 0;
	/**
	 * In radians, and applied to the joint only when limitEnabled is true.
	 */
	public float upperAngle = (float) Math.toRadians(150);
	
	public boolean limitEnabled = false;
	
	public FixtureDef bodyFixture = PhysicsFactory.createFixtureDef(0.7f, 0.7f, 0.7f);
	public FixtureDef bulletFixture = PhysicsFactory.createFixtureDef(1.7f, 0.7f, 0.7f);
	
	public float aimRange = 20;
	
	public Sound shotSound;
	
	/** anchor of turret on body */
	public float anchorX, anchorY;
	
	/**
	 * Both fixtures start with group index -1. Box2D never lets fixtures that share a negative
	 * group index collide, so an enemy's body and its bullets pass through each other.
	 * setGroupIndex changes both fixtures together.
	 */
	public EnemyConfig() {
		bodyFixture.filter.groupIndex = -1;
		bulletFixture.filter.groupIndex = -1;
		anchorX = .95f;
		anchorY = .2f;
	}
	
	public void setGroupIndex(short index){
		bodyFixture.filter.groupIndex = index;
		bulletFixture.filter.groupIndex = index;
	}
}
