/*
 * A rover turret is a sprite with its own physics body, pinned to a parent shape by a motorised
 * revolute joint. start schedules a task every 40 ms that hands AimController.onUpdate to the
 * engine update thread. Each update turns the joint motor toward the target. Once the turret is
 * aimed and the lead time has passed, the update takes a bullet from the pool and fades the muzzle
 * flash. stop cancels the task and halts the motor, and the running flag makes updates that are
 * already queued do nothing.
 */
package massive.sf.marsescape.enemy2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import massive.sf.andengine.Angles;
import massive.sf.andengine.BoxBody;
import massive.sf.andengine.PhysicsShape;
import massive.sf.marsescape.entities.BulletPool;
import massive.sf.marsescape.scene.GameScene;
import massive.sf.marsescape.scene.util.threads.Scheduler;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.adt.color.Color;

public class Rover extends BoxBody implements Drivable {
	
	protected EnemyTextures textures;
	protected Sprite muzzleFlash;
	private Sprite flashGlow;
	
	protected final PhysicsShape parent;
	
	/** configuration */
	protected EnemyConfig config;
	private BulletPool bulletPool;
	
	/** anchor point of the turret on the body, in meters */
	private Vector2 anchor;
	
	private boolean running;
	
	private ScheduledFuture<?> fireTask;
	
	protected AimController aimController = new AimController();
	
	/**
	 * @param parent the parent shape to anchor to
	 */
	public Rover(float x, float y, float density, EnemyConfig config, PhysicsShape parent, EnemyTextures textures) {
		// Unlike the anchored constructor, this one multiplies density by config.scale and leaves
		// anchor null, so createBody derives the anchor from config.anchorX and config.anchorY.
		super(x, y, density * config.scale, textures.bodyTexture, config.bodyFixture, parent.getScene(), parent.getPhysicsWorld());
		this.config = config;
		this.parent = parent;
		this.textures = textures;
	}
	
	/**
	 * @param parent the parent shape to anchor to
	 * @param anchor the anchor point of the turret in Meters
	 */
	public Rover(float x, float y, float density, EnemyConfig config, PhysicsShape parent, EnemyTextures textures, Vector2 anchor) {
		super(x, y, density, textures.bodyTexture, config.bodyFixture, parent.getScene(), parent.getPhysicsWorld());
		this.config = config;
		this.parent = parent;
		this.textures = textures;
		this.anchor = anchor;
	}
	
	@Override
	public void initEntity() throws Exception {
		super.initEntity();
		bulletPool = new BulletPool(this);
		scene.registerUpdateHandler(bulletPool);
	}
	
	@Override
	protected Shape buildEntity(float x, float y, float scale) {
		
		Sprite entity = (Sprite) super.buildEntity(x, y, scale);
		entity.setZIndex(106);
		
		// The flash sits a tenth of its own width in from the body's origin at half the body's
		// height, anchored by its right edge. Both flash sprites stay fully transparent until a
		// shot fades them.
		muzzleFlash = new Sprite((textures.flashTexture.getWidth() * .1f) , entity.getHeight() / 2, textures.flashTexture, scene.getVertexBufferObjectManager());
		muzzleFlash.setAnchorCenterX(1);
		muzzleFlash.setAlpha(0);
		
		flashGlow = new Sprite(0, 0, ((GameScene) scene).getTextures().get("flash.png"), scene.getVertexBufferObjectManager());
		flashGlow.setScale(3.5f);
		flashGlow.setAlpha(0);
		
		entity.attachChild(flashGlow);
		entity.attachChild(muzzleFlash);
		
		return entity;
	}
	
	@Override
	protected Body createBody(float x, float y, float density) throws IOException {
		
		final Body body = super.createBody(x, y, density);
		
		RevoluteJointDef jointDef = new RevoluteJointDef();
		
		if (anchor == null) {
			// Offsets the anchor from the sprite centre by the anchor fraction minus one half,
			// scaled by density, then divides by 32 to turn pixels into meters. For example,
			// anchorX .95, width 64 and density 1 give 0.45 * 64 = 28.8 px, which is 0.9 m.
			Vector2 anchorPoint = new Vector2((entity.getX() + (config.anchorX - .5f) * entity.getWidth() * density),
					(entity.getY() + (config.anchorY - .5f) * entity.getHeight() * density));//from center
			anchorPoint.scl(1f / 32f);
			
			jointDef.initialize(body, parent.getBody(), anchorPoint);
		} else {
			jointDef.initialize(body, parent.getBody(), anchor);
		}
		
		// The motor starts at speed 0, so the turret holds still until AimController sets a speed.
		// maxMotorTorque caps how hard it can turn against the parent.
		jointDef.enableMotor = true;
		jointDef.maxMotorTorque = config.maxMotorTorque;
		jointDef.motorSpeed = 0;
		jointDef.enableLimit = config.limitEnabled;
		jointDef.lowerAngle = config.lowerAngle;
		jointDef.upperAngle = config.upperAngle;
		motorJoint = (RevoluteJoint) physicsWorld.createJoint(jointDef);
		return body;
	}
	
	protected RevoluteJoint motorJoint;
	
	@Override
	public void start(IEntity target) {
		
		// The target is replaced on every call, so calling start while running retargets the
		// turret without scheduling a second task.
		aimController.setTarget(target);
		
		if (!running) {
			fireTask = Scheduler.executor.scheduleWithFixedDelay(new Runnable() {
				
				@Override
				public void run() {
					// Runs 25 times a second, handed to the engine update thread that steps the
					// physics world, passing a fixed 0.04 s step; not once stopped.
					scene.getActivity().runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							if (running) {
								aimController.onUpdate(1 / 25f);
							}
						}
					});
				}
			}, 1000 / 25, 1000 / 25, TimeUnit.MILLISECONDS);
			running = true;
		}
	}
	
	@Override
	public void stop() {
		if(fireTask != null){
			fireTask.cancel(true);
		}
		motorJoint.setMotorSpeed(0);
		running = false;
	}
	
	@Override
	public boolean isRunning() {
		return running;
	}
	
	@Override
	public void setUserData(Object data) {
		body.setUserData(data);
	}
	
	@Override
	public void setColor(Color color) {
		entity.setColor(color);
	}
	
	public EnemyTextures getTextures() {
		return textures;
	}
	
	public EnemyConfig getConfig() {
		return config;
	}
	
	/**
	 * Rotates to face the target and fires a round once it is aimed
	 */
	public class AimController implements IUpdateHandler {
		
		private IEntity target;
		private float initialX;
		private float initialY;
		private float elapsed;
		private float aimX;
		private float aimY;
		
		private float leadTime;
		private float targetAngle;
		private float currentAngle;
		private float angleError;
		private float tolerance;

		private float motorSpeed;
		
		public void setTarget(IEntity target) {
			this.target = target;
		}
		
		@Override
		public void onUpdate(float dt) {
			elapsed += dt;
			
			//gets target and current pos
			aimX = initialX;
			aimY = initialY;
			// With no target, the aim point stays at initialX and initialY.
			if (target != null) {
				aimX = target.getX();
				aimY = target.getY();
			}
			
			// This vector is pooled and is recycled at the end of the update, so any early return
			// added here must recycle it too.
			Vector2 toTarget = Vector2Pool.obtain(aimX - entity.getX(), aimY - entity.getY());
			
			// Lead time is leadOffset plus, when leadScaled is set, leadFactor per pixel of
			// distance. With the default values and a target 500 px away, that is .5 + .005 * 500
			// = 3 s. Unscaled, it is .5 s.
			leadTime = config.leadScaled ? config.leadFactor * toTarget.len() : 0;
			leadTime += config.leadOffset;
			
			//press to turn
			targetAngle = Angles.normalizeAngle( (float) Math.atan2(aimY - entity.getY(), aimX - entity.getX()));
			currentAngle = Angles.normalizeAngle(body.getAngle());
			angleError = Angles.normalizeAngle( currentAngle - targetAngle);
			
			// Tolerance is in degrees: toleranceBase 5 plus .02 per pixel when scaled, which gives
			// 15 degrees at 500 px.
			tolerance = config.toleranceScaled ? config.toleranceFactor * toTarget.len() : 0;
			tolerance += config.toleranceBase;
			
			// The code counts the turret as aimed when angleError lies within tolerance of pi.
			// Outside that band it drives the motor at baseSpeed, plus speedFactor times the
			// distance from pi when speedScaled is set. The speed is positive for a negative error
			// and negative otherwise.
			if (Math.abs(angleError - Math.PI) > Math.toRadians(tolerance)) {
				motorSpeed = (float) (config.speedScaled ? config.speedFactor * Math.abs(angleError - Math.PI) : 0);
				motorSpeed += config.baseSpeed;
				
				if (angleError < 0) {
					motorJoint.setMotorSpeed(motorSpeed);
				} else {
					motorJoint.setMotorSpeed(-motorSpeed);
				}
			} else {
				motorJoint.setMotorSpeed(0);
			}
			
			// Fires only while scene.running is true and the error is within aimRange degrees;
			// elapsed is reset so the lead time runs again.
			if(elapsed > leadTime && scene.running && Math.abs(angleError - Math.PI) < Math.toRadians(config.aimRange)){
				bulletPool.obtain();
				muzzleFlash.registerEntityModifier(new AlphaModifier(.1f,1,0));
				flashGlow.registerEntityModifier(new AlphaModifier(.1f,.6f,0));
				elapsed = 0;
			}
			
			Vector2Pool.recycle(toTarget);
		}
		
		@Override
		public void reset() {
		}
	}
	
}
