package massive.sf.marsescape.enemy2;

/**
 * Texture regions for an enemy's body, gun and muzzle flash. Rover reads the body and flash
 * textures.
 */
public class EnemyTextures {
	
	public final org.andengine.opengl.c.c.d bodyTexture;
	public final org.andengine.opengl.c.c.d gunTexture;
	public final org.andengine.opengl.c.c.d flashTexture;
	
	public EnemyTextures(org.andengine.opengl.c.c.d body, org.andengine.opengl.c.c.d gun, org.andengine.opengl.c.c.d flash) {
		bodyTexture = body;
		gunTexture = gun;
		flashTexture = flash;
	}
}
