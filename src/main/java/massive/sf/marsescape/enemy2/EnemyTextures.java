/*
 * Final references to the body, bullet and muzzle-flash texture regions that a Rover builds its
 * sprites from.
 */
package massive.sf.marsescape.enemy2;

import org.andengine.opengl.texture.region.TextureRegion;

public class EnemyTextures {
	
	public final TextureRegion bodyTexture;
	public final TextureRegion bulletTexture;
	public final TextureRegion flashTexture;
	
	public EnemyTextures(TextureRegion body, TextureRegion bullet, TextureRegion flash) {
		bodyTexture = body;
		bulletTexture = bullet;
		flashTexture = flash;
	}
}
