// Stand-in for AndEngine's PhysicsFactory: builds Box2D bodies and fixtures, 32 px per metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.List;

import org.andengine.entity.IEntity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		final FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		def.isSensor = pSensor;
		return def;
	}

	public static Body createBoxBody(PhysicsWorld pWorld, IEntity pEntity, BodyType pType, FixtureDef pFixtureDef) {
		final Body body = createBody(pWorld, pEntity, pType);
		// Dividing by 64 halves the scaled size and applies the fixed 32 px per metre, so a 64 px
		// wide entity at scale 1 gets a 1 m half-width; AndEngine's overloads also accept the
		// ratio.
		final float halfWidth = pEntity.getWidth() * pEntity.getScaleX() / 64, halfHeight = pEntity.getHeight() * pEntity.getScaleY() / 64;
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(halfWidth, halfHeight);
		addFixture(body, pFixtureDef, shape);
		return body;
	}

	public static Body createCircleBody(PhysicsWorld pWorld, IEntity pEntity, BodyType pType, FixtureDef pFixtureDef) {
		final Body body = createBody(pWorld, pEntity, pType);
		addFixture(body, pFixtureDef, circle(pEntity.getWidth() * pEntity.getScaleX() / 2));
		return body;
	}

	public static Body createCircleBody(PhysicsWorld pWorld, float pX, float pY, float pRadius, BodyType pType, FixtureDef pFixtureDef) {
		final Body body = createBody(pWorld, pType, pX, pY, 0);
		addFixture(body, pFixtureDef, circle(pRadius));
		return body;
	}

	public static Body createTrianglulatedBody(PhysicsWorld pWorld, IEntity pEntity, List<Vector2> pTriangleVertices, BodyType pType, FixtureDef pFixtureDef) {
		final float[] center = center(pEntity);
		final Body body = createBody(pWorld, pType, center[0], center[1], 0);
		// AndEngine's own version hands every triple to Box2D unchecked; this loop drops
		// degenerate triangles and any one or two leftover vertices.
		for (int i = 0; i + 2 < pTriangleVertices.size(); i += 3) {
			final Vector2 v1 = pTriangleVertices.get(i), v2 = pTriangleVertices.get(i + 1), v3 = pTriangleVertices.get(i + 2);
			// Box2D aborts on triangles whose points weld together or that have no area: skip those.
			if (v1.dst2(v2) > 1e-5f && v2.dst2(v3) > 1e-5f && v3.dst2(v1) > 1e-5f && Math.abs((v2.x - v1.x) * (v3.y - v1.y) - (v2.y - v1.y) * (v3.x - v1.x)) > 1e-4f) {
				final PolygonShape shape = new PolygonShape();
				shape.set(new Vector2[] { v1, v2, v3 });
				addFixture(body, pFixtureDef, shape);
			}
		}
		return body;
	}

	private static float[] center(IEntity pEntity) {
		return pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
	}

	private static Body createBody(PhysicsWorld pWorld, IEntity pEntity, BodyType pType) {
		final float[] center = center(pEntity);
		return createBody(pWorld, pType, center[0], center[1], -pEntity.getRotation());
	}

	private static Body createBody(PhysicsWorld pWorld, BodyType pType, float pX, float pY, float pRotation) {
		final BodyDef def = new BodyDef();
		def.type = pType;
		def.position.set(pX / 32, pY / 32);
		def.angle = (float) Math.toRadians(pRotation);
		return pWorld.createBody(def);
	}

	private static CircleShape circle(float pRadius) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(pRadius / 32);
		return shape;
	}

	private static void addFixture(Body pBody, FixtureDef pFixtureDef, Shape pShape) {
		pFixtureDef.shape = pShape;
		pBody.createFixture(pFixtureDef);
		pShape.dispose();
	}
}
