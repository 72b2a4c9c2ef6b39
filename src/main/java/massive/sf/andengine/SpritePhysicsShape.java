package massive.sf.andengine;

/**
 * Builds a sprite from the texture region and attaches it to the scene as part of building the
 * entity.
 */
abstract public class SpritePhysicsShape extends PhysicsShape {
    protected org.andengine.opengl.c.c.d textureRegion;
    public SpritePhysicsShape(float width, float height, float scale, org.andengine.opengl.c.c.d textureRegion, Scene scene, org.andengine.extension.a.a.d physicsWorld) {
        super(width, height,scale, scene, physicsWorld);
        this.textureRegion = textureRegion;

    }
    @Override
    protected org.andengine.c.e.b buildEntity(float width,float height,float scale) {
        org.andengine.c.f.d sprite = new org.andengine.c.f.d(width,height, textureRegion,scene.getScene());
        // Scaling applies to the drawn sprite; the width and height passed in are unscaled.
        sprite.setScale(scale);
        scene.attachChild(sprite);
        return sprite;
    }

    /**
     * The cast holds only after initEntity, because buildEntity here always returns this sprite
     * type.
     */
    public org.andengine.c.f.d getSprite() {
        return (org.andengine.c.f.d)entity;
    }
}
