/*
 * Builds a Box2D body whose only fixture is a chain of line segments through the given points,
 * placed at a shape's scene center after conversion from pixels to meters. The shorter overload
 * passes a default ratio of 32 pixels per meter to the full one. The full one creates the body,
 * builds the chain from the vectors, and adds it to the body through the caller's fixture
 * definition. It then releases the chain.
 */
package org.andengine.extension.svg.util.physic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Physics utility class.
 */

public final class ExtendedPhysicsFactory extends PhysicsFactory {
    
    public final static Body createLinesBody(final PhysicsWorld physicsWorld,final IShape shape,final Vector2 vectors[],final BodyDef.BodyType bodyType,final FixtureDef fixtureDef) {
        // With the default ratio of 32, a shape centered at (320, 64) pixels gives a body at (10,
        // 2) meters.
        return createLinesBody(physicsWorld, shape, vectors, bodyType, fixtureDef, 32.0f);
    }

    public final static Body createLinesBody(final PhysicsWorld physicsWorld, final IShape shape,final Vector2 vectors[],final BodyDef.BodyType bodyType,final FixtureDef fixtureDef,final float pixelToMeterRatio) {
        final BodyDef boxBodyDef = new BodyDef();
        boxBodyDef.type = bodyType;
        final float centerCoodinates[] = shape.getSceneCenterCoordinates();
        // Only the body position is divided by the ratio; the chain vectors are used exactly as
        // passed, as offsets from the body origin.
        boxBodyDef.position.x = centerCoodinates[0]/pixelToMeterRatio;
        boxBodyDef.position.y = centerCoodinates[1]/pixelToMeterRatio;
        final Body boxBody = physicsWorld.createBody(boxBodyDef);
        ChainShape chain = new ChainShape();
        
        chain.createChain(vectors);
        // The caller's FixtureDef is changed in place: its shape field now refers to this chain.
        fixtureDef.shape = chain;
        boxBody.createFixture(fixtureDef);

        // Box2D copies the shape into the fixture in createFixture, so the chain's native memory
        // can be freed once the fixture exists.
        chain.dispose();
        return boxBody;
    }

}
