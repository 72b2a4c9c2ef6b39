package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A sprite body that takes its fixture definition from the caller; defaultFixture can be passed as
 * a shared default.
 */
abstract public class FixtureShape extends SpritePhysicsShape {
    /**
     * One shared static instance, so any change to it affects every shape that uses it.
     */
    public static FixtureDef defaultFixture = org.andengine.extension.a.a.c.createFixtureDef(0.7f,0.7f,0.7f);
    protected FixtureDef fixtureDef;
    public FixtureShape(float width, float height, float scale, org.andengine.opengl.c.c.d textureRegion, FixtureDef fixtureDef, Scene scene, org.andengine.extension.a.a.d physicsWorld) {
        super(width, height, scale, textureRegion, scene, physicsWorld);
        this.fixtureDef = fixtureDef;
    }

}
