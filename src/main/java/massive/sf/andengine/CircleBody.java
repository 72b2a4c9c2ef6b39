/*
 * Physics sprite whose Box2D body is a circle sized from the sprite. Moving bodies are linked to
 * the sprite each step.
 */
package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class CircleBody extends FixtureShape {
    public CircleBody(float x, float y, float scale, TextureRegion textureRegion, FixtureDef fixtureDef, Scene scene, PhysicsWorld physicsWorld) {
        super(x, y, scale, textureRegion, fixtureDef, scene, physicsWorld);
    }

    @Override
    protected Body createBody(float x, float y, float scale) throws IOException {
        // Size and position come from entity, not from the method arguments, so entity must
        // already be built.
        Body body = PhysicsFactory.createCircleBody(physicsWorld, entity, bodyType, fixtureDef);
        // Static bodies are not connected, because nothing moves for the sprite to follow.
        if (BodyDef.BodyType.StaticBody!=bodyType)physicsWorld.registerPhysicsConnector(new PhysicsConnector(entity, body));
        return body;
    }
}
