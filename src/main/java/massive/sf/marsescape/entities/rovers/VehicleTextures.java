/*
 * Adds the chassis and wheel regions to the enemy texture set; body, bullet and flash textures go
 * to the base.
 */
package massive.sf.marsescape.entities.rovers;

import massive.sf.marsescape.enemy2.EnemyTextures;
import org.andengine.opengl.texture.region.TextureRegion;

public class VehicleTextures extends EnemyTextures {
    public final TextureRegion chassisTexture, wheelTexture;

    public VehicleTextures(TextureRegion chassisTexture, TextureRegion wheelTexture,
            TextureRegion bodyTexture, TextureRegion bulletTexture,
            TextureRegion flashTexture) {
        super(bodyTexture, bulletTexture, flashTexture);
        this.chassisTexture = chassisTexture;
        this.wheelTexture = wheelTexture;
    }
}
