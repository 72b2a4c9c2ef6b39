/*
 * Adds a Box2D fixture definition (density, elasticity, friction) that subclasses pass on when
 * they create their bodies.
 */
package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

abstract public class FixtureShape extends SpritePhysicsShape {
    /**
     * Density, elasticity and friction all 0.7. The instance is static and shared.
     */
    public static FixtureDef defaultFixture = PhysicsFactory.createFixtureDef(0.7f,0.7f,0.7f);
    protected FixtureDef fixtureDef;
    public FixtureShape(float x, float y, float scale, TextureRegion textureRegion, FixtureDef fixtureDef, Scene scene, PhysicsWorld physicsWorld) {
        super(x, y, scale, textureRegion, scene, physicsWorld);
        this.fixtureDef = fixtureDef;
    }

}
