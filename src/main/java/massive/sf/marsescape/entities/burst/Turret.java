/*
 * Holds a turret's textures, a pool of untinted barrel sprites at one fifth scale, and a
 * 20-particle ParticleBurst from the body texture. The burst spreads to the limit radius over 3
 * times the recoil, 0.45 seconds for 0.15.
 */
package massive.sf.marsescape.entities.burst;

import massive.sf.marsescape.scene.GameScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class Turret {
	
	private final TextureRegion m_bodyTexture;
	
	/**
	 * Evaluates to 8.
	 */
	private int m_shotCount = 50 - 42;
	
	private float m_recoil = 0.15f;

	private final TextureRegion m_barrelTexture;
	
	private final TextureRegion m_baseTexture;
	
	public class Aimer extends GenericPool {
		
		@Override
		protected Object onAllocatePoolItem() {
			return createSprite() ;
		}
		
		protected Sprite createSprite() {
			
			// Reads m_owner, which the constructor assigns last, so allocate only after
			// construction.
			Sprite s = new Sprite(0, 0, m_barrelTexture, m_owner.getVertexBufferObjectManager()); 
			s.setScale(0.2f);
			
			return s;
		}
	}
	
	private final Aimer m_aimer;

	private final ParticleBurst m_emitter;

	private final GameScene m_owner;

	private float m_minAngle = 55f;

	private float m_maxAngle = 67f;

	public Turret (GameScene owner, TextureRegion body, TextureRegion barrel, TextureRegion base, float limit) {
		m_bodyTexture = body;
		m_barrelTexture = barrel;
		m_baseTexture = base;
		m_aimer = new Aimer();
		m_emitter = new ParticleBurst(owner, 3f * m_recoil, limit, 20, m_bodyTexture);
		
		
		m_owner = owner;
	}

}
