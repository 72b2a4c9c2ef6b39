/*
 * A pooled projectile fired by one rover. The pool builds it once with createSprite. Each activate
 * then places the sprite at the shooter, creates a new bullet body, attaches the sprite to the
 * pool's scene layer and launches it along the shooter's heading with a small random spread. Any
 * contact hands the bullet back to the pool. Deactivate destroys the body and connector and
 * detaches the sprite, so the same object can be activated again.
 */
package massive.sf.marsescape.entities;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.enemy2.Rover;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bullet extends BaseEntity implements CollisionListener {

	/**
	 * Shared by every bullet: the speed along the firing direction, before the shooter's own
	 * velocity is added.
	 */
	public static float speed = 30f;

	protected Rover shooter;
	protected final EntityType shooterType;

	private Vector2 velocity;

	public Bullet(BulletPool pool, Rover shooter){
		super(pool);
		this.shooter = shooter;
		this.shooterType = shooter.getConfig().type;
	}

	public EntityType getShooterType(){
		return shooterType;
	}

	/**
	 * Must run before activate, which positions and shows this sprite. A missing bullet texture is
	 * reported here with its own message.
	 */
	public synchronized void createSprite(){
		VertexBufferObjectManager vertexBuffer = pool.getSceneLayer().getVertexBufferObjectManager();
		TextureRegion textureRegion = getBulletPool().getBulletTexture();
		if (textureRegion == null){
			throw new NullPointerException("BulletPool TextureRegion in NULL");
		}
		sprite = new Sprite(getPosX(), getPosY(), textureRegion, vertexBuffer);
	}


	protected PhysicsWorld getPhysicsWorld(){
		return pool.getPhysicsWorld();
	}

	protected BulletPool getBulletPool(){
		return (BulletPool)pool;
	}

	@Override
	public synchronized void activate(){
		setPosX(shooter.getSprite().getX());
		setPosY(shooter.getSprite().getY());

		sprite.setX(getPosX());
		sprite.setY(getPosY());
		// The bullet scale is the mean of the shooter's x and y scale, so 0.4 and 0.6 give 0.5.
		sprite.setScale((shooter.getSprite().getScaleX() + shooter.getSprite().getScaleY())/2);
		sprite.setVisible(true);
		sprite.setIgnoreUpdate(false);
		body = PhysicsFactory.createCircleBody(getPhysicsWorld(), getPosX(), getPosY(), 3f,
				BodyDef.BodyType.DynamicBody, shooter.getConfig().bulletFixture);
		body.setBullet(true);
		body.setUserData(this);
		physicsConnector = new PhysicsConnector(sprite, body, true, true);
		getPhysicsWorld().registerPhysicsConnector(physicsConnector);

		if (!sprite.hasParent()){
			getBulletPool().getSceneLayer().attachChild(sprite);
		} else {
			Log.e(getClass().getSimpleName(), "Sprite already has a parent");
		}

		active = true;

		// spread is 5 degrees in total, +- 2.5 degrees
		float spread = (float) Math.toRadians((Math.random() - 0.5) * 5);

		body.setTransform(body.getPosition(), spread + shooter.getBody().getAngle());

		// The body's local (-1, 0) axis, turned into world space, is the firing direction. It is
		// normalised, scaled to 30 and then gets the shooter's velocity added. A shooter facing
		// along -x and moving at (5, 0) therefore gives (-25, 0). The vector comes from
		// Vector2Pool and is returned in deactivate.
		velocity = Vector2Pool.obtain(body.getWorldVector(new Vector2(
				-1f, 0f)));
		velocity = velocity.nor();
		velocity = velocity.scl(speed);
		velocity = velocity.add(shooter.getBody().getLinearVelocity());
		body.setLinearVelocity(velocity);

		if (shooter.getConfig().shotSound != null){
			shooter.getConfig().shotSound.play();
		}
	}

	@Override
	public void deactivate() {
		try {
			// The body is disabled before the connector is unregistered and the body destroyed.
			// Failures are logged, not thrown, and they skip the remaining steps.
			body.setActive(false);
			body.setAwake(false);
			sprite.setVisible(false);


			sprite.detachSelf();
			sprite.detachChildren();
			sprite.clearUpdateHandlers();

			getPhysicsWorld().unregisterPhysicsConnector(physicsConnector);
			getPhysicsWorld().destroyBody(body);

			pool.getSceneLayer().detachChild(sprite);

			active = false;
			Vector2Pool.recycle(velocity);
		} catch (Exception pEx) {
			Log.e("Bullet", "Recycle Exception", pEx);
		} catch (Error pEx){
			Log.e("Bullet", "Recycle Error", pEx);
		}
	}

	@Override
	public synchronized void recycle(){
		deactivate();
	}

	public float getDamage() {
		return shooter.getConfig().damage;
	}

	@Override
	public void onContact(Contact contact, Object collidable) {
		// Release only queues the bullet, and the pool recycles it on its next update.
		pool.release(this);
	}

	@Override
	public void onHit(Object collidable) {
	}

	@Override
	public void onRelease(Object collidable) {
	}
}
