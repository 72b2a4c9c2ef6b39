/*
 * A static building with a turret that hunts enemy ships. It builds a sprite from the first
 * texture of its pair and a static sensor box body carrying the station as user data. initEntity
 * then takes the scene's enemy ship list, puts a Rover turret, configured in the constructor, on
 * top of the sprite, and registers an update handler on the sprite. Each frame that handler aims
 * the turret at the head of the list or stops it when the list is empty, so the list is shared
 * live with the scene.
 */
package massive.sf.marsescape.entities.buildings;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.util.LinkedList;

import massive.sf.andengine.PhysicsShape;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.enemy2.EnemyConfig;
import massive.sf.marsescape.enemy2.EnemyTextures;
import massive.sf.marsescape.enemy2.EntityType;
import massive.sf.marsescape.enemy2.Rover;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class Station extends PhysicsShape {
	protected UpdateHandler updateHandler;
	protected Rover turret;
	/**
	 * Built once in the constructor and handed to the turret in initEntity; fields not set here
	 * keep whatever EnemyConfig starts with.
	 */
	protected final EnemyConfig turretConfig;
	protected final TexturePair textures;
	protected LinkedList<EnemyShip> enemyShips;
	protected EnemyTextures turretTextures;

	/**
	 * Density, elasticity and friction are 0.7; the last argument makes it a sensor, reporting
	 * overlaps without collision response.
	 */
	public static final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(0.7f, 0.7f, 0.7f, true);

	/**
	 * The scene must be a GameScene because initEntity reads its enemy ship list.
	 */
	public Station(float x, float y, float scale, GameScene scene, PhysicsWorld physicsWorld, TexturePair textures, EnemyTextures turretTextures) {
		super(x, y, scale, scene, physicsWorld);
		this.textures = textures;
		this.turretTextures = turretTextures;

		turretConfig = new EnemyConfig();
		turretConfig.type = EntityType.STATION;
		turretConfig.baseSpeed = 0.5f;
		turretConfig.speedFactor = 0.05f;
		turretConfig.speedScaled = true;
		turretConfig.damage = 4f;
		turretConfig.toleranceBase = 1f;
	}

	public GameScene getGameScene() {
		return (GameScene) scene;
	}

	@Override
	public void initEntity() throws Exception {
		// The list must be fetched before the update handler starts, since onUpdate reads it
		// every frame.
		enemyShips = getGameScene().getEnemyShips();
		super.initEntity();
		entity.setCullingEnabled(true);
		// The local point at half the width and the texture's height is the sprite's top centre,
		// turned into scene coordinates as the turret's start.
		float[] startPoint = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, textures.first.getHeight());
		turret = new Rover(startPoint[0], startPoint[1], 0.6f, turretConfig, this, turretTextures);
		turret.initEntity();
		// Z 120 keeps the turret above the station at 115; sortChildren applies the new order.
		turret.getEntity().setZIndex(120);
		scene.sortChildren();

		updateHandler = new UpdateHandler();
		entity.registerUpdateHandler(updateHandler);
	}

	@Override
	protected Shape buildEntity(final float x, final float y, final float scale) {
		// The sprite sits 7 units per scale below y, 14 at scale 2, and with its bottom anchor
		// stands up from there.
		Sprite entity = new Sprite(x, y - 7 * scale, textures.first, scene.getVertexBufferObjectManager());
		entity.setAnchorCenterY(0);
		entity.setScale(scale);
		entity.setZIndex(115);
		scene.attachChild(entity);
		return entity;
	}

	@Override
	protected Body createBody(final float x, final float y, final float scale) throws IOException {
		final Body groundBody = PhysicsFactory.createBoxBody(physicsWorld, entity, BodyDef.BodyType.StaticBody, fixtureDef);
		groundBody.setUserData(this);
		return groundBody;
	}

	// Sends the turret after the first queued target and stops it once the queue is empty.
	protected class UpdateHandler implements IUpdateHandler {

		@Override
		public void onUpdate(float secondsElapsed) {
			if (turret != null) {
				if (!enemyShips.isEmpty()) {
					// start runs every frame while any ship remains; peek leaves the ship in the
					// list, so the turret keeps the same target until that ship leaves the list.
					turret.start(enemyShips.peek().getEntity());
				} else if (turret.isRunning()) {
					// Checked against isRunning so stop is called once, not on every empty frame.
					turret.stop();
				}
			}

		}

		@Override
		public void reset() {
		}
	}

	public static class TexturePair {
		/**
		 * first gives the station's sprite, and its height sets the turret's mount point.
		 */
		public final TextureRegion first, second;

		public TexturePair(TextureRegion first, TextureRegion second) {
			this.first = first;
			this.second = second;
		}
	}
}
