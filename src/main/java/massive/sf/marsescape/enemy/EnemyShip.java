/*
 * Runs one enemy ship in the physics world: it registers with the game scene, mounts a Rover
 * weapon aimed at the player's vehicle, and is steered by a PursuitController. The controller is
 * run every 40 ms by an executor task that hands each step to the update thread. Bullets reported
 * to onContact subtract their damage and spawn hit effects. Once health reaches zero or below,
 * explode marks the ship destroyed and queues the effect and cleanup on the update thread.
 * initEntity must run before destroy, explode or releaseController, since it creates the weapon,
 * controller and task they use.
 */
package massive.sf.marsescape.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import massive.sf.andengine.Angles;
import massive.sf.andengine.TiledBody;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.entities.Bullet;
import massive.sf.marsescape.entities.CollisionListener;
import massive.sf.marsescape.effect.type.EffectType;
import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.enemy2.Rover;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.util.threads.Scheduler;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Enemy ship body that follows the vehicle at an offset, carries a Rover weapon, loses health to
 * bullets and explodes at zero or below.
 */
public class EnemyShip extends TiledBody implements CollisionListener {
	
    /**
     * Density, elasticity and friction are all 0.7. All enemy hulls share this one fixture
     * definition.
     */
    public static FixtureDef enemyFixture = PhysicsFactory.createFixtureDef(0.7f, 0.7f, 0.7f);

    static {
    	// In Box2D, fixtures that share a negative group index never collide with each other, so
    	// enemy ships pass through one another.
    	enemyFixture.filter.groupIndex = -2;
    }

	/**
	 * Pursuit offset from the vehicle; the static block below scales it by 1/32 to (-6.25, 6.25),
	 * the units of the body positions it is added to.
	 */
	public static Vector2 targetOffset = new Vector2(-200, 200);

	/**
	 * Proportional gain: velocity = gain × distance from the aim point.
	 */
	public static float pursuitGain = 1.5f;
	
	protected float bankAngle = 0;
	
    protected Rover weapon;

	private PursuitController controller;

	private boolean destroyed;

	private ScheduledFuture<?> updateTask;

	protected final EnemyDefinition config;

	/**
	 * Starts at 10 but is replaced by config.maxHealth in the constructor.
	 */
	protected float health = 10;

	static {
		targetOffset.scl(0.03125f);
	}

	protected Vehicle vehicle;

	public EnemyShip(float x, float y, float physicsScale, final EnemyDefinition config,
			GameScene gameScene, PhysicsWorld physicsWorld, Vehicle vehicle) {
		// The body is built at physicsScale × config.scale; for example, ship1 built through the
		// short constructor uses 1 × 0.95.
		super(x, y, physicsScale * config.scale, config.hullTexture, config.shapeLoader, config.name,
              enemyFixture, gameScene, physicsWorld);
		this.config = config;
		this.vehicle = vehicle;
		health = config.maxHealth;
    }

	public EnemyShip(float x, float y, final EnemyDefinition config,
			GameScene gameScene, PhysicsWorld physicsWorld, Vehicle vehicle) {
		this(x, y, 1, config, gameScene, physicsWorld, vehicle);
	}

	public GameScene getGameScene() {
    	return (GameScene) scene;
    }

	@Override
    public void initEntity() throws Exception
    {
		super.initEntity();
		// sortChildren is needed for the new z-index to change the draw order.
		entity.setZIndex(106);
		scene.sortChildren();
		
		getGameScene().addEnemyShip(this);
        weapon = createWeapon(config.textures.bodyTexture, scale);
        // Matching the hull's gravity scale keeps the weapon body falling the same way as the
        // ship.
        weapon.getBody().setGravityScale(body.getGravityScale());
        weapon.start(vehicle.getEntity());
        // As createBody does for the hull, this stores the ship as the weapon body's user data, so
        // both bodies lead back to this ship.
        weapon.getBody().setUserData(this);
        controller = new PursuitController();
        /*Steer the ship every 40 ms, on the update thread that steps the physics world*/
        updateTask = Scheduler.executor.scheduleWithFixedDelay(new Runnable() {

			@Override
			public void run() {
				scene.getActivity().runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Always passes a fixed 0.04 s, not the measured delay, so the wobble
						// clock advances 40 ms per run.
						controller.onUpdate (0.04f);
					}
				});
			}
		}, 40, 40, TimeUnit.MILLISECONDS);
    }

	@Override
	protected Body createBody(float x, float y, float scale) throws IOException {
		Body result = super.createBody(x, y, scale);
        result.setUserData(this);
		return result;
	}
	
    protected Rover createWeapon(TextureRegion texture, float scale) throws Exception {
        // The weapon mount point is the hull width times weaponMountX, and the body texture height
        // times weaponMountY, both scaled.
        float cx = config.hullTexture.getWidth() * config.weaponMountX * scale;
        float cy = texture.getHeight() * config.weaponMountY * scale;
        // The Rover takes scene coordinates, so the local mount point is converted through the
        // hull entity.
        float[] wconv = entity.convertLocalCoordinatesToSceneCoordinates(cx, cy);
        Rover turret = new Rover(wconv[0], wconv[1], scale, 
                config.weaponConfig, this, config.textures);
        turret.initEntity();
        return turret;
    }
    
    public Rover getWeapon() {
		return weapon;
	}

	public void destroy() {
        // The destroyed flag makes explode run at most once.
        if (!destroyed) explode();
    }

    public void releaseController() {
    	// Steering keeps going after this, aimed at the last vehicle position recorded while
    	// active.
    	controller.deactivate();
    }


	private void explode() {
		
		// Set at once, not in the queued runnable, so later contacts before that runnable runs no
		// longer subtract health or call explode again.
		destroyed = true;
        
		// Visual, sound and task changes run later on the update thread, not in the physics callback.
		scene.getActivity().runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				entity.setColor(0.6f, 0.6f, 0.6f);
				((ResourceScene)scene.getLoader()).effectManager.play(EffectType.END_EXPLOSION, entity.getX(), entity.getY());
	            weapon.stop();
	            weapon.getEntity().setColor(entity.getColor());
	            // Stops the 40 ms steering task.
	            updateTask.cancel(true);
	            vehicle.removeEnemyShip(EnemyShip.this);
			}
        });
        
    }
    
    public float getScoreValue()
    {
    	return config.score;
    }

    @Override
	public void onContact(Contact contact, Object object) {
		/*Check if the object is a bullet entity, if so manage health*/
		final boolean isBullet = object != null && object instanceof Bullet;
		if (isBullet && !destroyed) {
			Bullet bullet = (Bullet) object;
            // Health can go below zero; any value of zero or less triggers explode.
            health -= bullet.getDamage();
        	/*Calculate collision point*/
        	float[] wconv = new float[] {bullet.getSprite().getX(), bullet.getSprite().getY()};
    		float[] cconv = entity.convertSceneCoordinatesToLocalCoordinates(wconv);
    		Vector2 normal = contact.getWorldManifold().getNormal();
    		normal.nor();
    		// The effect point is the bullet's position in hull-local coordinates, pushed 40 units
    		// back along the unit contact normal; for example, a normal of (0, 1) moves it 40
    		// down.
    		float x = cconv[0] - normal.x * 40;
    		float y = cconv[1] - normal.y * 40;
			//Only show a hit effect when the frame timer has passed 32
    		if (getGameScene() .frameTimer.getFPS() > 32f) {
                // Bullets from ROVER_BLUE get a particle burst, and all other shooters get a red
                // explosion, both attached to the hull.
                if (bullet.getShooterType() == EntityType.ROVER_BLUE) {
                	((ResourceScene) scene.getLoader()).particleBurst.burstAt(cconv[0] - normal.x * 40, cconv[1] - normal.y * 40, entity);
                }
                else {
                    getGameScene().getEffectManager().play(EffectType.RED_EXPLOSION, 
                                x, y, entity);
                }
			}
			if (health <= 0) {
				explode();
            }
    	}
	
	}
	
	@Override
	public void onHit(Object other) {}
	
    @Override
    public void onRelease(Object object) {}
    
	/**
	 * Each step sets the hull's velocity toward the vehicle plus a wobbling offset, and turns the
	 * hull toward a bank angle that grows with speed.
	 */
	public class PursuitController implements IUpdateHandler {
		
		private boolean active = true;
		
		private Vector2 lastTargetPosition = new Vector2();
		
		int elapsedMillis = 0;
		float angle, angleError;

		public void deactivate() {
			active = false;
		}

		@Override
		public void reset() {
			
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// A pooled copy, so the later in-place math leaves the body's own position untouched;
			// it is recycled after use.
			Vector2 position = Vector2Pool.obtain(body.getPosition());
			Vector2 targetPosition = vehicle.getBody().getPosition();
			// The int field takes the truncated sum; with the fixed 0.04 s step, it grows by 40
			// per run.
			elapsedMillis += 1000 * pSecondsElapsed;
			if (active) {
				lastTargetPosition.set(targetPosition);
			}
			else {
				targetPosition.set(lastTargetPosition);
			}
			Vector2 targetOffsetCopy = Vector2Pool.obtain(targetOffset);
			// The offset is scaled per type; for example, ship1's speedX of 0.7 gives x = -6.25 ×
			// 0.7 = -4.375.
			targetOffsetCopy.x *= config.speedX;
			targetOffsetCopy.y *= config.speedY;
			/*Add a circular wobble to the offset*/
			Vector2 offset = Vector2Pool.obtain();
			// A unit-circle wobble that goes around once every 2π ≈ 6.28 s of controller time.
			offset.x = (float) Math.cos(elapsedMillis / 1000.0);
			offset.y = (float) Math.sin(elapsedMillis / 1000.0);
			offset.scl(1.0f);
			targetOffsetCopy.add(offset);
			Vector2Pool.recycle(offset);
			/*Calculate displacement vector*/
			position.sub(targetPosition).sub(targetOffsetCopy);
			Vector2Pool.recycle(targetOffsetCopy);
			// Negating (position − target − offset) and multiplying by the gain points the
			// velocity at the aim point. For example, ship at (10, 5), target (4, 4), offset
			// (1.625, 6.25): error (4.375, -5.25), velocity (-6.56, 7.875).
			position.scl(-pursuitGain);
			body.setLinearVelocity(position);
			Vector2Pool.recycle(position);
			/*Apply banking*/
			bankAngle = (float) (body.getLinearVelocity().len() / 15.0f * Math.toRadians(25));
			if (body.getLinearVelocity().x > 0) {
				bankAngle *= -1;
			}
			/*Turn towards the bank angle*/
			angle = Angles.normalizeAngle(body.getAngle());
			angleError = Angles.normalizeAngle(angle - bankAngle);
			// A 5° deadband stops the turning from oscillating. Outside it, the hull turns at a
			// fixed 0.5 rad/s toward the bank angle.
			if (Math.abs(angleError) > Math.toRadians(5)) {
                if (angleError < 0) {
                    body.setAngularVelocity(0.5f);
                }
                else {
                    body.setAngularVelocity(-0.5f);
                }
            }
            else {
            	body.setAngularVelocity(0);
            }
		}
	}
	
}
