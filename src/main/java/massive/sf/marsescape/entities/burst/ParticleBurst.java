/*
 * Animates a one-shot burst of pooled sprites. burst takes m_count sprites from the pool and sends
 * each from the given point toward a random spot on a circle of the given radius while fading it
 * out. A timer then returns them all to the pool, whose recycle hook detaches each sprite. burstAt
 * swaps the layer for this and later bursts.
 */
package massive.sf.marsescape.entities.burst;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import massive.sf.andengine.Scene;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ParticleBurst {

	private final Set<Sprite> m_particles = new HashSet<Sprite>();
	
	private ParticlePool m_pool = new ParticlePool();

	public class ParticlePool extends GenericPool {
		
		@Override
		protected void onHandleRecycleItem(Object pItem) {
			Sprite s = (Sprite) pItem;		
			release(s);			
		}
		
		@Override
		protected Object onAllocatePoolItem() {
			return createSprite();
		}
		
		protected void release(Sprite s) {
			super.onHandleRecycleItem(s);
			s.detachSelf();
			m_layer.detachChild(s);
		}
		
		protected Sprite createSprite() { 
			return new Sprite(0, 0, m_texture, m_scene.getVertexBufferObjectManager()); 
		}
	}

	private final Scene m_scene;
	
	private Entity m_layer;
	
	private final float m_duration;
	
	private final float m_radius;
	
	private final TextureRegion m_texture;
	
	/**
	 * A float: the loop runs while i < m_count, so 7 gives 7 particles and 7.5 gives 8.
	 */
	private float m_count;
	
	public ParticleBurst(Scene scene, float duration, float radius, float count, TextureRegion texture) {
		m_scene = scene;
		m_layer = m_scene;
		m_duration = duration;
		m_radius = radius;
		m_count = count;
		m_texture = texture;
	}
	
	/** Throws the particles outwards from the point in random directions and recycles them afterwards */
	public void burst(float x, float y) {
		m_particles.clear();
		Random random = new Random();
		
		final Set<Sprite> clearWhenDone = new HashSet<Sprite>();
		for (int i = 0; i < m_count; ++i) {
			float angle = random.nextFloat() * 360;
			Sprite s = (Sprite) m_pool.obtainPoolItem();
			
			// For angle 90 the sprite turns to 270 and moves from (x, y) to about (x, y + radius).
			s.setRotation(360 - angle);
			
			float angleRads = (float) Math.toRadians(angle);
			s.registerEntityModifier(new MoveModifier(m_duration, 
					x, 
					y, 
					(float) (x + (m_radius * Math.cos(angleRads))), 
					(float) (y + (m_radius * Math.sin(angleRads)))));
			
		
			// Fades from 0.7 alpha to transparent over the same time as the move.
			s.registerEntityModifier(new AlphaModifier(m_duration, 0.7f, 0.0f));
		
			m_particles.add(s);			
			m_layer.attachChild(s);
			clearWhenDone.add(s);
		}
		
		// Fires 0.4 seconds after the animation ends, then unregisters itself so it runs only
		// once.
		m_scene.registerUpdateHandler(new TimerHandler(m_duration + 0.4f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				for (Sprite s: clearWhenDone) {
					m_pool.recyclePoolItem(s);
				}
				m_scene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		
	}
	
	public void burstAt(float x, float y, Entity layer) {
		// Stays set after this call, so later plain burst calls use this layer too.
		m_layer = layer;
		burst(x, y);
	}
}
