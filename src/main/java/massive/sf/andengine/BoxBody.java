package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;

/**
 * Body shaped as a box from the entity's bounds, created after the sprite exists.
 */
public class BoxBody extends FixtureShape {
    public BoxBody(float width, float height, float scale, org.andengine.opengl.c.c.d textureRegion, FixtureDef fixtureDef, Scene scene, org.andengine.extension.a.a.d physicsWorld) {
        super(width, height, scale, textureRegion, fixtureDef, scene, physicsWorld);
    }

    @Override
    protected Body createBody(float width, float height, float scale) throws IOException {
        Body body = org.andengine.extension.a.a.c.createBoxBody(physicsWorld, entity, bodyType, fixtureDef);
        // A connector is added only for non-static bodies, since static bodies never move the
        // sprite.
        if (BodyDef.BodyType.StaticBody!=bodyType)physicsWorld.a(new org.andengine.extension.a.a.a_2(entity, body));
        return body;
    }
}
