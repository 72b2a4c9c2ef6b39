/*
 * Gives an entity shape a Box2D body in a given physics world. initEntity builds the display shape
 * first and then the body, so createBody implementations can read entity. Bodies are dynamic
 * unless a subclass changes bodyType before initEntity.
 */
package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.io.IOException;
import org.andengine.extension.physics.box2d.PhysicsWorld;

abstract public class PhysicsShape extends EntityShape {
    protected final PhysicsWorld physicsWorld;
    /**
     * Read by createBody, so any change must happen before initEntity.
     */
    protected BodyDef.BodyType bodyType=BodyDef.BodyType.DynamicBody;
    protected Body body;
    public PhysicsShape(float x, float y, Scene scene,PhysicsWorld physicsWorld) {
        super(x, y, scene);
        this.physicsWorld=physicsWorld;
    }
    public PhysicsShape(float x, float y, float scale, Scene scene,PhysicsWorld physicsWorld) {
        this(x,y,scene,physicsWorld);
        this.scale=scale;
    }
    @Override
    public void initEntity() throws Exception {
        // Must come first: body creation sizes and connects the body from the already built
        // entity.
        super.initEntity();
        body=createBody(x,y,scale);
    }

    /**
     * Null until initEntity has run.
     */
    public Body getBody() {
        return body;
    }

    public PhysicsWorld getPhysicsWorld() {
        return physicsWorld;
    }

    abstract protected Body createBody(float x, float y, float scale) throws IOException;
}
