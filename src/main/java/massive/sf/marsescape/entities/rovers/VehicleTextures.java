package massive.sf.marsescape.entities.rovers;

import massive.sf.marsescape.enemy2.EnemyTextures;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Adds a second body texture, used for turret placement, and a wheel texture to the enemy
 * textures.
 */
public class VehicleTextures extends EnemyTextures {
    public final TextureRegion bodyTexture2, wheelTexture;

    public VehicleTextures(TextureRegion bodyTexture2, TextureRegion wheelTexture,
            TextureRegion bodyTexture, TextureRegion gunTexture,
            TextureRegion fire) {
        super(bodyTexture, gunTexture, fire);
        this.bodyTexture2 = bodyTexture2;
        this.wheelTexture = wheelTexture;
    }
}
