package massive.sf.marsescape.entities.rovers;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;

import org.andengine.extension.physics.box2d.util.Vector2Pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import massive.sf.andengine.CircleBody;
import massive.sf.andengine.TiledBody;
import massive.sf.andengine.vehicle.Gear;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.MainActivity;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.entities.Bullet;
import massive.sf.marsescape.entities.CollisionListener;
import massive.sf.marsescape.entities.EmptyCollisionListener;
import massive.sf.marsescape.entities.buildings.Station;
import massive.sf.marsescape.effect.type.EffectType;
import massive.sf.marsescape.effect.type.SparkEmitter;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.enemy2.Drivable;
import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.enemy2.Turret;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.debug.Debug;

/** Base class of the wheeled vehicles */
public abstract class Vehicle extends TiledBody implements CollisionListener {

	/**
	 * Maps any angle into [-180, 180]. For example, 370 gives 10, -190 gives 170 and 540 gives
	 * 180.
	 */
	public static float normalizeAngle(float angle) {
		float corrected = angle % 360;
		if (corrected > 180)
			corrected -= 360;
		if (corrected < -180)
			corrected += 360;
		return corrected;
	}

	/** True when the vehicle is dead */
	private boolean destroyed;
	/** True once the vehicle has reached a station */
	private boolean stationReached;

	/** Sparks shown at slipping wheels */
	private SparkEmitter sparkEmitter;

	/** The mounted weapon, may be null */
	protected Drivable weapon;

	/** The wheels of the vehicle */
	protected ArrayList<CircleBody> wheels;

	/**
	 * Enemy ships of the game; the weapon aims at the first one
	 */
	protected LinkedList<EnemyShip> enemyShips;

	/**
	 * Joints connecting the wheels to the chassis
	 **/
	protected ArrayList<WheelJoint> wheelJoints = new ArrayList<WheelJoint>();
	/**
	 * Rest distance of each wheel from the chassis, used to tell whether the
	 * wheel is pressed against the ground.
	 */
	protected HashMap<CircleBody, Float> wheelRadii = new HashMap<CircleBody, Float>();

	/** The current hull strength of the vehicle */

	protected float health = 3;

	/** The max hull strength of the vehicle */
	protected float maxHealth = health;

	/** The angular impulse applied to the chassis to rotate it in the air */
	protected float motorTorque = 1.3f;

	/** Periodic update of the vehicle */
	protected Stabilizer updater;

	protected int rockets = 0;

	public Vehicle(float x, float y, float scale, VehicleTextures textures, VehicleStats stats, shapes.ShapeLoader shapeLoader,
			String textureName, FixtureDef vehicleDef, GameScene scene, PhysicsWorld physicsWorld) {
		super(x, y, scale, textures.chassisTexture, shapeLoader, textureName, vehicleDef, scene, physicsWorld);
		this.textures = textures;
		this.stats = stats;

		// Stats are used before initEntity, so subclasses must compute these values from stats
		// alone, without touching the entity.
		maxHealth = computeHullSize(stats);
		health = maxHealth;
		engineForce = computeEngineForce(stats);
		transmissionForce = computeTransmissionForce(stats);
	}

	/**
	 * Setup this object
	 * 
	 * @throws Exception
	 */
	@Override
	public void initEntity() throws Exception {
		enemyShips = getGame().getEnemyShips();

		// Negative group: the parts of the vehicle do not collide with each other
		fixtureDef.filter.groupIndex = -1;
		super.initEntity();
		entity.setZIndex(103);	
		
		body.setUserData(this);

		// Weapon first, then wheels; the joints need the wheels, and the rest distances below need
		// the wheel positions.
		weapon = createWeapon(textures, scale);
		wheels = createWheels(scale);

		if (weapon != null) {
			weapon.setUserData(this);
		}

		for (CircleBody w : wheels) {
			w.getBody().setUserData(new EmptyCollisionListener() {
				// wheel contacts never count as flipping over
				@Override
				public void onContact(Contact contact, Object obj) {
					handleContact(contact, obj, false);
				}
			});

			// The rest distance from the chassis centre is taken at spawn. Stabilizer treats a
			// wheel as grounded when it is pulled in below 99% of this distance, which happens
			// when the suspension compresses.
			Vector2 p = Vector2Pool.obtain(w.getBody().getPosition());
			p.sub(body.getPosition());
			wheelRadii.put(w, p.len());
			Vector2Pool.recycle(p);
		}
		createJoints(wheels, wheelJoints, scale);

		sparkEmitter = new SparkEmitter(getGame());
		updater = new Stabilizer();
		entity.registerUpdateHandler(updater);

		// Runs every 40 ms, handed from the executor thread to the update thread, so stabilize
		// touches physics bodies within the engine's frame loop. The task is cancelled in explode
		// and stopDriving.
		stabilizeTask = massive.sf.marsescape.scene.util.threads.Scheduler.executor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				scene.getActivity().runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						updater.stabilize();
					}
				});
			}
		}, 40, 40, TimeUnit.MILLISECONDS);

		// The activity context must be a CampaignProgress; otherwise this cast throws.
		CampaignProgress p = (CampaignProgress) scene.getActivity().getContext();
		rockets = p.getMissileCount();
	}

	/** Runs every 40 ms: sparks of slipping wheels, rotation in the air and weapon target */
	public class Stabilizer implements IUpdateHandler {

		private float m_interval = 0f;
		private float m_elapsed;

		@Override
		public void reset() {
			m_elapsed = 0;
			// Resets the camera zoom to 1.0 on reset.
			scene.getCamera().setZoomFactorDirect(1.0f);
		}

		private boolean m_airborne = false;

		private float m_speed;

		private CircleBody m_wheel;

		private float m_wheelScale;

		private float m_spin;

		private float m_velocity;

		@Override
		public void onUpdate(float dt) {
			m_elapsed += dt;
			// m_interval is 0, so this runs on every frame. The value falls as speed rises; for
			// example, a speed of 10 gives 1 - 0.2 = 0.8, and above 50 it goes negative.
			if (m_elapsed > m_interval) {
				m_speed = Math.abs(body.getLinearVelocity().len());
				scene.getCamera().setZoomFactor(1 - 0.02f * m_speed);
			}
		}

		private final float halfWidth = 25f;
		private final float halfHeight = 45f;
		/**
		 * Reusable bounds for the spark effect
		 */
		private float[] m_bounds = new float[4];
		/**
		 * Offset from the chassis at which the sparks are placed
		 */
		private Vector2 tailLocal = new Vector2(-175f, 85f);

		public void stabilize() {
			Vector2 p = body.getLinearVelocity();
			getGame().updateParallax(p.x);
			// Assumes the vehicle is airborne until some wheel turns out to be grounded.
			m_airborne = true;

			Vector2 d = Vector2Pool.obtain();

			int wheelCount = wheels.size();

			for (int i = 0; i < wheelCount; ++i) {
				m_wheel = wheels.get(i);

				Body b = m_wheel.getBody();
				Shape entity = m_wheel.getEntity();
				d.set(b.getPosition());
				d.sub(body.getPosition());

				// A grounded wheel is one whose suspension is compressed by more than 1% of its
				// rest distance.
				if (d.len() < wheelRadii.get(m_wheel) * 0.99f) {
					m_airborne = false;
					// Wheel width relative to 64 px scales the spin into surface speed.
					m_wheelScale = m_wheel.getEntity().getWidth() / 64;
					m_spin = b.getAngularVelocity() * m_wheelScale;

					m_velocity = p.len();

					float rotation = Math.abs(m_spin) * 0.65f;
					// A positive value means the wheel spins faster than the chassis moves, so it
					// is slipping and sparks are shown.
					float difference = rotation / 3.1f - Math.abs(m_velocity);

					if (difference > 0) {
						d.set(tailLocal);
						if (b.getAngularVelocity() > 0) {
							// Mirrors the spark offset for a forward-spinning slip; the stored
							// side stays as it is.
							d.x *= -1;
						}
						Vector2 head = body.getWorldVector(d);
						head.add(p.x * 32, p.y * 32);
						m_bounds[0] = head.x - halfWidth;
						m_bounds[1] = head.x + halfWidth;
						m_bounds[2] = head.y - halfHeight;
						m_bounds[3] = head.y + halfHeight;

						// Sparks are spawned only when the frame timer value is above 32.
						if (getGame().frameTimer.getFPS() > 32f) {
							sparkEmitter.spawn(entity, 0,
									-entity.getHeight() / 2 * entity.getScaleY(), m_bounds);
						}
					}
				}
			}

			Vector2Pool.recycle(d);

			// In the air the gear turns the chassis, up to maxSpin rad/s (2π) in either direction.
			if (m_airborne) {
				if (drive.isForward() && body.getAngularVelocity() < maxSpin) {
					body.applyAngularImpulse(motorTorque, true);
				} else if (drive.isBackward() && body.getAngularVelocity() > -maxSpin) {
					body.applyAngularImpulse(-motorTorque, true);
				}
			}

			m_elapsed = 0;

			if (weapon != null) {
				// The weapon aims at the first enemy ship, and stops once none are left.
				if (enemyShips.isEmpty() == false) {
					weapon.start(enemyShips.peek().getEntity());
				} else if (weapon.isRunning()) {
					weapon.stop();
				}
			}
		}
	}

	/**
	 * Returns 0 when there are no wheels yet or the call fails.
	 */
	public float getWheelSpin() {
		float spin = 0;

		try {
			spin = wheels.get(0).getBody().getAngularVelocity();
		} catch (Exception e) {
		}

		return spin;
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return maxHealth;
	}

	public GameScene getGame() {
		return (GameScene) scene;
	}

	/**
	 * Called when the vehicle exploded
	 */
	protected void explode() {
		((MainActivity) scene.getActivity()).vibrate(400);
		entity.setColor(0.6f, 0.6f, 0.6f);
		((ResourceScene) scene.getLoader()).effectManager.play(
				EffectType.END_EXPLOSION, entity.getX(), entity.getY());
		if (weapon != null) {
			weapon.stop();
			weapon.setColor(entity.getColor());
		}

		for (EnemyShip d : enemyShips) {
			d.getWeapon().stop();
		}

		enemyShips.clear();

		// Stops the map, gearbox, updater and timer so that the wreck no longer drives or
		// stabilizes.
		getGame().getDrivingScene().resetTouch();

		setDriveMode(Gear.CLUTCH);

		entity.unregisterUpdateHandler(updater);
		// Cancels the 40 ms stabilize task, interrupting it if it is running.
		stabilizeTask.cancel(true);

		for (CircleBody w : wheels) {
			w.getEntity().setColor(0.6f, 0.6f, 0.6f);
		}

		getGame().getRoundEnder().endRoundFast();
	}

	/**
	 * Ends driving after a station is reached; the HUD is told about the station rather than about
	 * a destroyed vehicle.
	 */
	protected void stopDriving() {
		entity.unregisterUpdateHandler(updater);
		stabilizeTask.cancel(true);

		getGame().getDrivingScene().resetTouch();

		setDriveMode(Gear.CLUTCH);

		getGame().getRoundEnder().endRound();
	}

	/**
	 * flip is false for wheel contacts, so only chassis contacts can count as rolling over.
	 */
	protected void handleContact(Contact contact, Object obj, boolean flip) {
		if (obj != null) {
			if (obj instanceof Bullet) {
				health -= ((Bullet) obj).getDamage();
				float x = ((Bullet) obj).getSprite().getX();
				float y = ((Bullet) obj).getSprite().getY();
				float[] converted = entity.convertSceneCoordinatesToLocalCoordinates(new float[] {
						x, y });
				Vector2 n = contact.getWorldManifold().getNormal();
				n.nor();
				final float push = 40;
				// Moves the effect 40 units back along the contact normal, from the bullet towards
				// the vehicle's local space.
				float xSafe = converted[0] - n.x * push;
				float ySafe = converted[1] - n.y * push;

				getGame().getEffectManager().play(EffectType.BLUE_EXPLOSION, xSafe, ySafe, entity);
			} else if (flip) {
				// Past 145 degrees either way the vehicle is on its roof and is destroyed at once.
				if (normalizeAngle(entity.getRotation()) > 145 ||
						normalizeAngle(entity.getRotation()) < -145) {
					health = 0;
				}
			}

			if (health <= 0) {
				// The destroyed flag makes explode run only once, even though later contacts keep
				// lowering health.
				if (!destroyed) {
					explode();
					destroyed = true;
				}
			}
		}
	}

	@Override
	public void onContact(Contact contact, Object obj) {
		handleContact(contact, obj, true);
	}

	@Override
	public void onRelease(Object obj) {
	}

	@Override
	public void onHit(Object obj) {
		if (obj != null && obj instanceof Station) {
			// Reacts to the first station only.
			if (stationReached == false) {
				stationReached = true;
				stopDriving();
			}
		}
	}

	public void setDriveMode(Gear driveMode) {
		setDrive(driveMode, 1.0f);
	}

	/** Stops the wheels once the round is over */
	public void stop() {
		setDriveMode(Gear.CLUTCH);
	}

	/** Stops the mounted weapon once the round is over */
	public void disable() {
		if (weapon != null)
			weapon.stop();
	}

	protected void applyMotor(float speed, float maxTorque) {
		for (WheelJoint joint : wheelJoints) {
			joint.enableMotor(true);
			// percent is used as the maximum motor torque.
			joint.setMaxMotorTorque(maxTorque);
			joint.setMotorSpeed(speed);
		}
	}

	/** The entity type given to the mounted weapon */
	protected EntityType weaponType = EntityType.ROVER;
	/** Textures of the vehicle */
	protected VehicleTextures textures;
	/**
	 * Maximum angular velocity of the chassis while it is rotated in the air
	 **/
	protected float maxSpin = MathUtils.PI2;

	/** The current gear */
	protected Gear drive = Gear.CLUTCH;

	/**
	 * Upgrade levels of the vehicle parts
	 */
	protected VehicleStats stats;

	/** Engine force, used as the maximum motor torque of the wheels */
	protected float engineForce;

	/** Transmission force, used as the motor speed of the wheels */
	protected float transmissionForce;

	private ScheduledFuture<?> stabilizeTask;

	/** Sets the current gear */
	public void setDrive(Gear driveMode, float percent) {
		// Only stores the gear; subclasses apply it to the motors.
		drive = driveMode;
	}

	/** Implementers should create a series of wheels in the list */
	protected abstract ArrayList<CircleBody> createWheels(float scale) throws Exception;

	/** Creates the mounted weapon, may return null */
	protected abstract Drivable createWeapon(VehicleTextures textures, float scale) throws Exception;

	/** The maximum motor torque of the wheels */
	protected abstract float computeEngineForce(VehicleStats type);

	/**
	 * The motor speed of the driven wheels
	 */
	protected abstract float computeTransmissionForce(VehicleStats type);

	/** The maximum hull strength */
	protected abstract float computeHullSize(VehicleStats type);

	protected abstract void createJoints(ArrayList<CircleBody> wheels, ArrayList<WheelJoint> values, float scale);

	public boolean fireRocket() {
		// One missile per call while rockets remain; a failure in initEntity is logged and the
		// missile is still activated and counted.
		if (rockets > 0) {
			Turret.Textures missileTextures = new Turret.Textures();
			missileTextures.beam = getGame().getTextures().get("rockethull.png");
			missileTextures.glow = getGame().getTextures().get("rocketsmoke.png");
			missileTextures.core = getGame().getTextures().get("rocketsmokeparticle.png");
			Turret missile = new Turret(800, 0, this.scene, missileTextures);
			try {
				missile.initEntity();
			} catch (Exception e) {
				Debug.e(e);
			}
			missile.activate();
			rockets--;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the vehicle health. The health cannot exceed the maximum health
	 * 
	 * @param newHealth
	 *            The new health to set the vehicle to
	 */
	public void setHealth(float newHealth) {
		// Clamps only the top; negative values are kept.
		health = newHealth > maxHealth ? maxHealth : newHealth;
	}

	public void resetHealth() {
		health = maxHealth;
	}

	public void releaseEnemyControllers() {
		for (EnemyShip d : enemyShips) {
			d.releaseController();
		}
	}

	public void removeEnemyShip(EnemyShip d) {
		getGame().removeEnemyShip(d);
		getGame().getRoundEnder().onEnemyKilled(d);
	}

	/**
	 * @return the rockets
	 */
	public int getRocketCount() {
		return rockets;
	}

	/**
	 * @param rockets
	 *            the number of rockets to add
	 */
	public void addRockets(int rockets) {
		// No upper limit, and negative amounts are accepted.
		this.rockets += rockets;
	}
}
