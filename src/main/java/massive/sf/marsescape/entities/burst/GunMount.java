package massive.sf.marsescape.entities.burst;

import massive.sf.marsescape.scene.GameScene;

public class GunMount {
	
	private final org.andengine.opengl.c.c.d m_bodyTexture;
	
	/**
	 * Evaluates to 8.
	 */
	private int m_shotCount = 50 - 42;
	
	private float m_recoil = 1.55f;

	private final org.andengine.opengl.c.c.d m_barrelTexture;
	
	private final org.andengine.opengl.c.c.d m_baseTexture;
	
	public class Aimer extends org.andengine.d.a.f.a_2 {
		
		@Override
		protected Object c() {
			return createSprite() ;
		}
		
		protected org.andengine.c.f.d createSprite() {
			
			org.andengine.c.f.d s = new org.andengine.c.f.d(0, 0, m_barrelTexture, m_owner.getScene()); 
			// Tints the barrel sprite, unlike the other mounts.
			s.setColor(org.andengine.d.a.c.a_2.b_3);
			s.setScale(0.2f);
			
			return s;
		}
	}
	
	private final Aimer m_aimer;

	private final ParticleBurst m_emitter;

	private final GameScene m_owner;

	private float m_minAngle = 55f;

	private float m_maxAngle = 67f;

	public GunMount (GameScene owner, org.andengine.opengl.c.c.d body, org.andengine.opengl.c.c.d barrel, org.andengine.opengl.c.c.d base, float limit) {
		m_bodyTexture = body;
		m_barrelTexture = barrel;
		m_baseTexture = base;
		m_aimer = new Aimer();
		// The duration is 3 * 1.55 = 4.65 s, with 7 particles.
		m_emitter = new ParticleBurst(owner, 3f * m_recoil, limit, 7, body);
		
		// Assigned after the pool exists; the pool reads m_owner only when it creates a sprite.
		m_owner = owner;
	}

}
