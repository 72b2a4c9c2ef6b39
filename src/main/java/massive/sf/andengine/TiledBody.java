/*
 * Physics sprite whose fixtures come from a shape loader keyed by texture name rather than from
 * the sprite's bounding box. The body is placed by converting pixels to meters at 32 per meter.
 * The fixtures are scaled to the sprite's drawn width, and moving bodies are linked to the sprite.
 */
package massive.sf.andengine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;

import shapes.ShapeLoader;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class TiledBody extends FixtureShape {
    protected final String textureName;
    protected final ShapeLoader shapeLoader;
    public TiledBody(float x, float y, float scale, TextureRegion textureRegion, ShapeLoader shapeLoader, String textureName, FixtureDef fixtureDef, Scene scene, PhysicsWorld physicsWorld) {
        super(x, y, scale, textureRegion, fixtureDef, scene, physicsWorld);
        this.textureName=textureName;
        this.shapeLoader=shapeLoader;
    }

    @Override
    protected Body createBody(float x, float y, float scale) throws IOException {
        BodyDef bodyDef=new BodyDef();
        bodyDef.type=bodyType;
        // 32 pixels per physics meter
        bodyDef.position.x = x/32;
        // Example: a sprite at (320, 64) puts the body at (10, 2) meters.
        bodyDef.position.y = y/32;
        Body body=physicsWorld.createBody(bodyDef);
        // Called on the sprite that is already built, before any fixture is added.
        shapeLoader.prepareEntity(entity, textureName);
        // The last argument is the drawn width in meters. Example: a 64-pixel-wide sprite at scale
        // 0.5 gives 64*0.5/32 = 1.0.
        shapeLoader.createFixtures(body,textureName,fixtureDef,(entity.getWidth())*scale/32f);

        // Only bodies that are not static are connected, as in the other body shapes.
        if (BodyDef.BodyType.StaticBody!=bodyType) physicsWorld.registerPhysicsConnector(new PhysicsConnector(entity, body));
        return body;
    }
}
