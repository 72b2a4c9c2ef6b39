/*
 * Maps points through a TransformDoc: scale, then rotate, then translate.
 */
package org.andengine.extension.svg.util.math;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.svg.util.transform.TransformDoc;

public final class SVGMathUtils {

	/**
	 * Maps a point through the doc: position + rotation (standard matrix, degrees) of the scaled point.
	 */
	public static float[] PointToObjectWorld(TransformDoc doc, float[] p) {
		// Example: position (10,0), rotation 90 and scale 2 map (1,0) to (2,0), then to about
		// (0,2), then to (10,2).
		double r = Math.toRadians(doc.getRotation());
		float cos = (float) Math.cos(r);
		float sin = (float) Math.sin(r);
		float x = p[0] * doc.getScaleX();
		float y = p[1] * doc.getScaleY();
		return new float[] { doc.getX() + x * cos - y * sin, doc.getY() + x * sin + y * cos };
	}

	public static void VectorToObjectWorld(TransformDoc doc, Vector2 v) {
		// Overwrites v in place with the mapped point, going through two temporary arrays.
		floatIntoVector2(PointToObjectWorld(doc, vector2ToFloat(v)), v);
	}

	public static void floatIntoVector2(float[] src, Vector2 dst) {
		dst.set(src[0], src[1]);
	}

	public static float[] vector2ToFloat(Vector2 v) {
		return new float[] { v.x, v.y };
	}
}
