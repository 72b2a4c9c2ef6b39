// Stand-in for AndEngine's EarClippingTriangulator: real ear clipping of a simple polygon of either winding; emits no zero-area triangle.
package org.andengine.extension.physics.box2d.util.triangulation;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class EarClippingTriangulator {
	public List<Vector2> computeTriangles(List<Vector2> pVertices) {
		final List<Vector2> p = new ArrayList<>(), triangles = new ArrayList<>();
		for (Vector2 v : pVertices) {
			if (p.isEmpty() || !v.epsilonEquals(p.get(p.size() - 1), 0)) p.add(v);
		}
		while (p.size() > 1 && p.get(0).epsilonEquals(p.get(p.size() - 1), 0)) p.remove(p.size() - 1);
		float area = 0;
		for (int i = 0; i < p.size(); i++) {
			final Vector2 v = p.get(i), w = p.get((i + 1) % p.size());
			area += v.x * w.y - w.x * v.y;
		}
		final float sign = Math.signum(area), epsilon = Math.abs(area) * 1e-6f;
		for (int i = 0, misses = 0; p.size() >= 3 && misses < p.size(); ) {
			final int n = p.size();
			i %= n;
			final Vector2 prev = p.get((i + n - 1) % n), cur = p.get(i), next = p.get((i + 1) % n);
			final float turn = sign * cross(prev, cur, next);
			if (turn <= epsilon) {
				if (turn >= -epsilon) { // collinear: the vertex adds no area, drop it
					p.remove(i);
					misses = 0;
				} else { // reflex
					i++;
					misses++;
				}
				continue;
			}
			boolean ear = true;
			for (Vector2 q : p) {
				if (!q.epsilonEquals(prev, 0) && !q.epsilonEquals(cur, 0) && !q.epsilonEquals(next, 0) && sign * cross(prev, cur, q) >= 0 && sign * cross(cur, next, q) >= 0 && sign * cross(next, prev, q) >= 0) {
					ear = false;
					break;
				}
			}
			if (ear) {
				triangles.add(prev);
				triangles.add(cur);
				triangles.add(next);
				p.remove(i);
				misses = 0;
			} else {
				i++;
				misses++;
			}
		}
		return triangles;
	}

	private static float cross(Vector2 pA, Vector2 pB, Vector2 pC) {
		return (pB.x - pA.x) * (pC.y - pA.y) - (pB.y - pA.y) * (pC.x - pA.x);
	}
}
