package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.io.IOException;

/**
 * An entity that also has a physics body, which is created only after the entity exists.
 */
abstract public class PhysicsShape extends EntityShape {
    protected final org.andengine.extension.a.a.d physicsWorld;
    /**
     * Dynamic by default; subclasses can change it before initEntity.
     */
    protected BodyDef.BodyType bodyType=BodyDef.BodyType.DynamicBody;
    protected Body body;
    public PhysicsShape(float width, float height, Scene scene,org.andengine.extension.a.a.d physicsWorld) {
        super(width, height, scene);
        this.physicsWorld=physicsWorld;
    }
    public PhysicsShape(float width, float height, float scale, Scene scene,org.andengine.extension.a.a.d physicsWorld) {
        this(width,height,scene,physicsWorld);
        this.scale=scale;
    }
    @Override
    public void initEntity() throws Exception {
        // Body builders read the entity, so the entity has to be built first.
        super.initEntity();
        body=createBody(width,height,scale);
    }

    public Body getBody() {
        return body;
    }

    public org.andengine.extension.a.a.d getPhysicsWorld() {
        return physicsWorld;
    }

    abstract protected Body createBody(float width, float height, float scale) throws IOException;
}
