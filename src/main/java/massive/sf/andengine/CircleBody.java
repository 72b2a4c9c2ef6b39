package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;

/**
 * Body shaped as a circle from the entity's bounds, built after the sprite exists.
 */
public class CircleBody extends FixtureShape {
    public CircleBody(float width, float height, float scale, org.andengine.opengl.c.c.d textureRegion, FixtureDef fixtureDef, Scene scene, org.andengine.extension.a.a.d physicsWorld) {
        super(width, height, scale, textureRegion, fixtureDef, scene, physicsWorld);
    }

    @Override
    protected Body createBody(float width, float height, float scale) throws IOException {
        Body body = org.andengine.extension.a.a.c.createCircleBody(physicsWorld, entity, bodyType, fixtureDef);
        // Static bodies get no connector because they never move and so never reposition the
        // sprite.
        if (BodyDef.BodyType.StaticBody!=bodyType)physicsWorld.a(new org.andengine.extension.a.a.a_2(entity, body));
        return body;
    }
}
