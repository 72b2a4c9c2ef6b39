// Stand-in for a body-editor JSON loader (shapes.ShapeLoader): a plain working replacement, no rendering.
package shapes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;


/**
 * Bodies of a body-editor file: width-normalised geometry (the image width is 1, y up), keyed by
 * name; fixtures are scaled by the drawn width in metres.
 */
public class ShapeLoader {

	private final HashMap<String, JsonValue> bodies = new HashMap<String, JsonValue>();

	public ShapeLoader(String fileText) {
		for (JsonValue body = new JsonReader().parse(fileText).getChild("rigidBodies"); body != null; body = body.next) {
			bodies.put(body.getString("name"), body);
		}
	}

	private JsonValue get(String name) {
		JsonValue body = bodies.get(name);
		if (body == null) {
			throw new IllegalArgumentException("No body named " + name);
		}
		return body;
	}

	/** Puts the entity's anchor on the body origin. */
	public void prepareEntity(org.andengine.entity.shape.Shape entity, String name) {
		JsonValue origin = get(name).get("origin");
		entity.setAnchorCenter(origin.getFloat("x"), origin.getFloat("y") * entity.getWidth() / entity.getHeight());
	}

	public void createFixtures(Body body, String name, FixtureDef fixtureDef, float scale) {
		JsonValue def = get(name);
		float ox = def.get("origin").getFloat("x");
		float oy = def.get("origin").getFloat("y");
		for (JsonValue polygon = def.getChild("polygons"); polygon != null; polygon = polygon.next) {
			Vector2[] points = new Vector2[polygon.size];
			int i = 0;
			for (JsonValue p = polygon.child; p != null; p = p.next) {
				points[i++] = new Vector2((p.getFloat("x") - ox) * scale, (p.getFloat("y") - oy) * scale);
			}
			PolygonShape shape = new PolygonShape();
			shape.set(points);
			add(body, fixtureDef, shape);
		}
		for (JsonValue circle = def.getChild("circles"); circle != null; circle = circle.next) {
			CircleShape shape = new CircleShape();
			shape.setPosition(new Vector2((circle.getFloat("cx") - ox) * scale, (circle.getFloat("cy") - oy) * scale));
			shape.setRadius(circle.getFloat("r") * scale);
			add(body, fixtureDef, shape);
		}
	}

	private static void add(Body body, FixtureDef fixtureDef, Shape shape) {
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		shape.dispose();
	}
}
