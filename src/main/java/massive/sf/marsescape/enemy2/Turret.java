/*
 * Shows a beam sprite on the camera HUD with a glow that pulses in a loop. activate points the
 * beam along (560, -300), slides it with a .7 s move, starts a .75 s timer on the scene and emits
 * a particle burst through an AimTarget built on the beam. The burst detaches itself after 2 s.
 * When the timer fires, onTimePassed removes the beam and calls HitFlash. In a GameScene it then
 * destroys every enemy ship the scene lists.
 */
package massive.sf.marsescape.enemy2;

import massive.sf.andengine.EntityShape;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.entities.burst.AimTarget;
import massive.sf.marsescape.effect.HitFlash;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Sprite that flies in with a particle burst and, once its timer passes, clears the scene's enemies
 */
public class Turret extends EntityShape implements ITimerCallback {
	
	protected final Textures textures;
	
	public Turret(float x, float y, float scale, Scene scene, Textures type) {
		super(x, y, scale, scene);
		this.textures = type;
	}
	
	public Turret(float x, float y, Scene scene, Textures type) {
		this(x, y, 1, scene, type);
	}
	
	@Override
	protected Shape buildEntity(float x, float y, float scale) {
		
		Sprite beam = new Sprite(x, y, textures.beam, scene.getVertexBufferObjectManager());
		beam.setScale(scale);
		// Anchored at its right edge, so the beam extends left of (x, y). The glow sits 90% along
		// the beam and halfway up, starting from its own left edge.
		beam.setAnchorCenter(1, .5f);
		
		Sprite glow = new Sprite(textures.beam.getWidth() * .9f, textures.beam.getHeight() * .5f, textures.glow, scene.getVertexBufferObjectManager());
		glow.setAnchorCenterX(0);
		
		//pulse effect
		glow.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(.2f, 1f, 1.1f, 1, 1)));
		beam.attachChild(glow);
		
		scene.getCamera().getHUD().attachChild(beam);
		return beam;
	}
	
	
	public void activate() {
		float toX = 560;
		float toY = -300;
		// atan2(-300, 560) is about -28.2 degrees, the direction of the vector (560, -300).
		entity.setRotation((float) Math.toDegrees(Math.atan2(toY, toX)));
		entity.registerEntityModifier(new MoveModifier(.7f, 600, 500, 40, 200));
		// The .75 s timer outlasts the .7 s move, so the beam finishes moving before onTimePassed
		// removes it.
		scene.registerUpdateHandler(new TimerHandler(.75f, this));
		spawnProjectile(0, 0, scene.getCamera().getHUD());
	}
	
	
	protected void spawnProjectile(float x, float y, IEntity parent) {
		
		AimTarget aimTarget = new AimTarget(entity, x, y);
		
		IEntityFactory<Sprite> factory = new IEntityFactory<Sprite>() {
			
			@Override
			public Sprite create(float x, float y) {
				return new Sprite(x, y, textures.core, scene.getVertexBufferObjectManager());
			}
		};
		
		// Emits 100 particles per second with at most 60 alive at once. Each particle gets an x
		// velocity of 400-500 and a y velocity of -65 to 65. It fades from opaque over 1.2 s,
		// grows from 1 to 3 times its size over .6 s and turns a full circle over 2 s.
		final ParticleSystem<Sprite> projectile = new ParticleSystem<Sprite>(factory, aimTarget, 100, 100, 60);
		projectile.addParticleInitializer(new VelocityParticleInitializer(400, 500, -65, 65));
		projectile.addParticleModifier(new AlphaParticleModifier(0, .6f * 2, 1, 0));
		projectile.addParticleModifier(new RotationParticleModifier(0, 2, 0, 360));
		projectile.addParticleModifier(new ScaleParticleModifier(0, .3f * 2, 1, 3));
		parent.attachChild(projectile);
		
		// After 2 s the burst is detached and this timer unregisters itself from the parent.
		parent.registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler handler) {
				projectile.detachSelf();
				parent.sortChildren();
				parent.unregisterUpdateHandler(handler);
			}
		}));
	}
	
	@Override
	public void onTimePassed(TimerHandler handler) {
		entity.detachSelf();
		scene.getCamera().getHUD().detachChild(entity);
		scene.unregisterUpdateHandler(handler);
		HitFlash.showHitFlash(.3f, scene);
		if (scene instanceof GameScene) {
			for (EnemyShip e : ((GameScene) scene).getEnemyShips()) {
				e.destroy();
			}
			return;
		}
	}
	
	public static class Textures {
		
		public TextureRegion beam;
		public TextureRegion glow;
		public TextureRegion core;
	}
}
