package massive.sf.marsescape.entities.rovers;

import massive.sf.marsescape.enemy2.EnemyTextures;

/**
 * Adds a second body texture, used for turret placement, and a wheel texture to the enemy
 * textures.
 */
public class VehicleTextures extends EnemyTextures {
    public final org.andengine.opengl.c.c.d bodyTexture2, wheelTexture;

    public VehicleTextures(org.andengine.opengl.c.c.d bodyTexture2, org.andengine.opengl.c.c.d wheelTexture,
            org.andengine.opengl.c.c.d bodyTexture, org.andengine.opengl.c.c.d gunTexture,
            org.andengine.opengl.c.c.d fire) {
        super(bodyTexture, gunTexture, fire);
        this.bodyTexture2 = bodyTexture2;
        this.wheelTexture = wheelTexture;
    }
}
