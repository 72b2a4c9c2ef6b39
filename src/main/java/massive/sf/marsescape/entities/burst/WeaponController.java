package massive.sf.marsescape.entities.burst;

import massive.sf.marsescape.scene.GameScene;

public class WeaponController {

	private final org.andengine.opengl.c.c.d m_bodyTexture;

	/**
	 * Evaluates to 15.
	 */
	private int m_shotCount = 50 - 35;

	private float m_recoil = 0.3f;
	
	private final org.andengine.opengl.c.c.d m_barrelTexture;

	private final org.andengine.opengl.c.c.d m_baseTexture;

	/**
	 * Pool that builds barrel sprites at one fifth scale.
	 */
	public class Aimer extends org.andengine.d.a.f.a_2 {

		@Override
		protected Object c() {
			return createSprite();
		}

		protected org.andengine.c.f.d createSprite() {

			org.andengine.c.f.d s = new org.andengine.c.f.d(0, 0, m_barrelTexture,
					m_owner.getScene());
			s.setScale(0.2f);

			return s;
		}
	}

	private final Aimer m_aimer;
	
	private final ParticleBurst m_emitter;
	
	private final GameScene m_owner;
	
	private float m_minAngle = 55f;

	private float m_maxAngle = 67f;

	public WeaponController(GameScene owner, org.andengine.opengl.c.c.d body,
			org.andengine.opengl.c.c.d barrel, org.andengine.opengl.c.c.d base, float limit) {
		m_bodyTexture = body;
		m_barrelTexture = barrel;
		m_baseTexture = base;
		// m_owner is still null at this point; it is read only later, when the pool first builds a
		// sprite.
		m_aimer = new Aimer();
		// m_recoil is already set here, so the duration is 1.5 * 0.3 = 0.45 s, with 6 particles.
		m_emitter = new ParticleBurst(owner, 1.5f * m_recoil, limit, 6, body);
		m_owner = owner;
	}
}
