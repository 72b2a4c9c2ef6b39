package massive.sf.marsescape.entities.burst;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import massive.sf.andengine.Scene;

/**
 * Spawns pooled sprites that fly outwards from a point and fade, then returns them to the pool.
 */
public class ParticleBurst {

	private final Set<org.andengine.c.f.d> m_particles = new HashSet<org.andengine.c.f.d>();
	
	private ParticlePool m_pool = new ParticlePool();

	public class ParticlePool extends org.andengine.d.a.f.a_2 {
		
		/**
		 * Return hook: detaches the sprite so that a recycled sprite is not drawn.
		 */
		@Override
		protected void a(Object pItem) {
			org.andengine.c.f.d s = (org.andengine.c.f.d) pItem;		
			release(s);			
		}
		
		@Override
		protected Object c() {
			org.andengine.c.f.d g = createSprite();
			return g;
		}
		
		protected void release(org.andengine.c.f.d s) {
			super.a(s);
			s.detachSelf();
			m_layer.detachChild(s);
		}
		
		protected org.andengine.c.f.d createSprite() { 
			org.andengine.c.f.d g = new org.andengine.c.f.d(0, 0, m_texture, m_scene.getScene()); 
			return g;
		}
	}

	private final Scene m_scene;
	
	private org.andengine.c.a_2 m_layer;
	
	private final float m_duration;
	
	private final float m_radius;
	
	private final org.andengine.opengl.c.c.d m_texture;
	
	private float m_count;
	
	public ParticleBurst(Scene scene, float duration, float radius, float count, org.andengine.opengl.c.c.d texture) {
		m_scene = scene;
		// Bursts go to the scene itself until burstAt picks another layer.
		m_layer = m_scene;
		m_duration = duration;
		m_radius = radius;
		m_count = count;
		m_texture = texture;
	}
	
	/** Throws the particles outwards from the point in random directions and recycles them afterwards */
	public void burst(float x, float y) {
		// Only the latest burst is tracked; the sprites of earlier bursts are still returned by
		// their own timers.
		m_particles.clear();
		Random random = new Random();
		
		final Set<org.andengine.c.f.d> clearWhenDone = new HashSet<org.andengine.c.f.d>();
		// m_count is a float, so a fractional count is rounded up; for example, 6.5 gives 7
		// particles.
		for (int i = 0; i < m_count; ++i) {
			float angle = random.nextFloat() * 360;
			org.andengine.c.f.d s = (org.andengine.c.f.d) m_pool.h();
			
			// Turns the sprite to face its direction of travel, since screen Y and rotation run
			// opposite to the math angle.
			s.setRotation(360 - angle);
			
			float angleRads = (float) Math.toRadians(angle);
			s.registerEntityModifier(new org.andengine.c.a.f(m_duration, 
					x, 
					y, 
					(float) (x + (m_radius * Math.cos(angleRads))), 
					(float) (y + (m_radius * Math.sin(angleRads)))));
			
		
			// Fades from 0.7 to 0 alpha over the same duration as the movement.
			s.registerEntityModifier(new org.andengine.c.a.a_2(m_duration, 0.7f, 0.0f));
		
			m_particles.add(s);			
			m_layer.attachChild(s);
			clearWhenDone.add(s);
		}
		
		// The 0.4 s margin lets the movement and fade end before the sprites go back to the pool;
		// the local set keeps this burst's sprites apart from later ones.
		m_scene.registerUpdateHandler(new org.andengine.b.b.c.b(m_duration + 0.4f, new org.andengine.b.b.c.a_2() {
			
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				for (org.andengine.c.f.d s: clearWhenDone) {
					m_pool.b(s);
				}
				m_scene.unregisterUpdateHandler(pTimerHandler);
			}
		}));
		
	}
	
	/**
	 * The layer stays in place for later burst calls.
	 */
	public void burstAt(float x, float y, org.andengine.c.a_2 layer) {
		m_layer = layer;
		burst(x, y);
	}
}
