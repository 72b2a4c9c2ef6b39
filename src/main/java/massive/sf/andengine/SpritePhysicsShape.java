/*
 * Builds the display shape as a scaled sprite from a texture region and attaches it to the scene
 * at once, leaving body creation to subclasses.
 */
package massive.sf.andengine;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

abstract public class SpritePhysicsShape extends PhysicsShape {
    protected TextureRegion textureRegion;
    public SpritePhysicsShape(float x, float y, float scale, TextureRegion textureRegion, Scene scene, PhysicsWorld physicsWorld) {
        super(x, y,scale, scene, physicsWorld);
        this.textureRegion = textureRegion;

    }
    @Override
    protected Shape buildEntity(float x,float y,float scale) {
        Sprite sprite = new Sprite(x,y, textureRegion,scene.getVertexBufferObjectManager());
        sprite.setScale(scale);
        // Attached as soon as it is built, so the sprite is drawn even before its body exists.
        scene.attachChild(sprite);
        return sprite;
    }

    /**
     * Null before initEntity; the cast throws if a subclass's buildEntity returns a shape that is
     * not a Sprite.
     */
    public Sprite getSprite() {
        return (Sprite)entity;
    }
}
