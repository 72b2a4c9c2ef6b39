package massive.sf.marsescape.entities.burst;

import massive.sf.marsescape.scene.GameScene;

public class Turret {
	
	private final org.andengine.opengl.c.c.d m_bodyTexture;
	
	/**
	 * Evaluates to 8.
	 */
	private int m_shotCount = 50 - 42;
	
	private float m_recoil = 0.15f;

	private final org.andengine.opengl.c.c.d m_barrelTexture;
	
	private final org.andengine.opengl.c.c.d m_baseTexture;
	
	public class Aimer extends org.andengine.d.a.f.a_2 {
		
		@Override
		protected Object c() {
			return createSprite() ;
		}
		
		protected org.andengine.c.f.d createSprite() {
			
			org.andengine.c.f.d s = new org.andengine.c.f.d(0, 0, m_barrelTexture, m_owner.getScene()); 
			s.setScale(0.2f);
			
			return s;
		}
	}
	
	private final Aimer m_aimer;

	private final ParticleBurst m_emitter;

	private final GameScene m_owner;

	private float m_minAngle = 55f;

	private float m_maxAngle = 67f;

	public Turret (GameScene owner, org.andengine.opengl.c.c.d body, org.andengine.opengl.c.c.d barrel, org.andengine.opengl.c.c.d base, float limit) {
		m_bodyTexture = body;
		m_barrelTexture = barrel;
		m_baseTexture = base;
		m_aimer = new Aimer();
		// The duration is 3 * 0.15 = 0.45 s, with 20 particles.
		m_emitter = new ParticleBurst(owner, 3f * m_recoil, limit, 20, m_bodyTexture);
		
		
		m_owner = owner;
	}

}
