package massive.sf.andengine;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Builds a sprite from the texture region and attaches it to the scene as part of building the
 * entity.
 */
abstract public class SpritePhysicsShape extends PhysicsShape {
    protected TextureRegion textureRegion;
    public SpritePhysicsShape(float width, float height, float scale, TextureRegion textureRegion, Scene scene, PhysicsWorld physicsWorld) {
        super(width, height,scale, scene, physicsWorld);
        this.textureRegion = textureRegion;

    }
    @Override
    protected Shape buildEntity(float width,float height,float scale) {
        Sprite sprite = new Sprite(width,height, textureRegion,scene.getScene());
        // Scaling applies to the drawn sprite; the width and height passed in are unscaled.
        sprite.setScale(scale);
        scene.attachChild(sprite);
        return sprite;
    }

    /**
     * The cast holds only after initEntity, because buildEntity here always returns this sprite
     * type.
     */
    public Sprite getSprite() {
        return (Sprite)entity;
    }
}
