/*
 * Parses an SVG path "d" string into one list of vertices, sampling curves and elliptical arcs
 * into straight pieces using a given segment count. The constructor starts a recursive parse.
 * nextOparation skips spaces, doOperation dispatches on the command letter, and each command reads
 * its numbers by advancing the shared pathPosition cursor before control returns to nextOparation.
 * The pen, the last command and the last control points live in fields that all command handlers
 * share. Once the cursor reaches the end, the vertices are mapped to scene coordinates through the
 * SVGDoc and made relative to their bounding box. Later calls read those vertices or convert them
 * to physics-world coordinates through a TransformDoc.
 */
package org.andengine.extension.svg;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.util.triangulation.EarClippingTriangulator;
import org.andengine.extension.svg.util.math.CubicBezier;
import org.andengine.extension.svg.util.math.Ellipse;
import org.andengine.extension.svg.util.math.QuadraticBezier;
import org.andengine.extension.svg.util.math.SVGMathUtils;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.math.MathUtils;

public class SVGPath {
	/**
	 * Scratch vector that getPoint fills and returns and getPhysicVerticesList reuses; the next
	 * such call overwrites it, so callers that keep a point copy it.
	 */
	private final Vector2 tmpVec = new Vector2();

	/**
	 * Current point in untransformed path coordinates; relative commands add their numbers to it,
	 * and every drawing command moves it to its end point.
	 */
	private final Vector2 mPen = new Vector2(0, 0);
	private String mPath = "";
	/**
	 * Read cursor into mPath shared by all readers; getPoint leaves it just past the separator
	 * after y, getValue leaves it on the separator, and parsing ends when it equals the length.
	 */
	private int pathPosition = 0;
	/**
	 * A single polyline for the whole path: a move adds a vertex just as a line does, so subpaths
	 * are joined.
	 */
	private List<Vector2> mVertices = new ArrayList<Vector2>();

	private SVGDoc mSVGDoc;
	/**
	 * Command repeated when numbers follow without a letter; M/m and Z/z are stored as L/l, so
	 * extra pairs after a move become lines. Handlers read it before doOperation overwrites it, so
	 * during a handler it still names the previous command.
	 */
	private char mLastOperation;
	/**
	 * Sample count handed to the curve and arc samplers.
	 */
	private int segments;
	private boolean isClosed;
	/**
	 * Second control point of the previous cubic, reflected by S/s.
	 */
	private Vector2 lastCubicBezierEndControl;
	/**
	 * Control point of the previous quadratic, reflected by T/t.
	 */
	private Vector2 lastQuadraticBezierEndControl;

	/**
	 * Bounding box of the vertices as a Rectangle entity, rebuilt by computeAABB; null until a
	 * call finds at least one vertex.
	 */
	private IEntity AABB;

	public SVGPath(SVGDoc svgDoc, String path, int segments) {
		mPath = path;
		pathPosition = 0;
		this.segments = segments;
		mSVGDoc = svgDoc;
		// The whole string is parsed and the vertices finalized before the constructor returns.
		this.nextOparation();
	}

	/**
	 * Takes the list as given without copying; the vertices in it are shifted in place so the
	 * box's minimum corner becomes (0,0). As for a "d" path, the box is placed at its centre.
	 */
	public SVGPath(List<Vector2> vertices, boolean closed) {
		mVertices = vertices;
		isClosed = closed;
		computeAABB();
		for (Vector2 v : mVertices) {
			v.add(AABB.getWidth() / 2, AABB.getHeight() / 2);
		}
		// Worked example: vertices (0,0) and (4,2) give a 4 by 2 box and are shifted to (2,1) and
		// (6,3). The new box starts at (2,1), and localizing brings the vertices back to (0,0) and
		// (4,2) while the box keeps its corner at (2,1).
		computeAABB();
		localizeVerticesToAABB();
	}

	private void nextOparation() {
		// nextOparation and doOperation call each other once per command, so the stack depth grows
		// with the number of commands in the string.
		white: while (pathPosition < mPath.length()) {

			char c = mPath.charAt(pathPosition);
			switch (c) {
			case ' ':
				// A space at the very end is handed on, so doOperation still finishes the path.
				if (pathPosition < mPath.length() - 1) {
					pathPosition++;
					continue white;
				}
			default:
				doOperation(c);
				break white;
			}
		}
	}

	private void doOperation(char c) {
		boolean isReloop = false;
		switch (c) {

		case 'M':
			pathPosition++;
			moveTo_abs();
			mLastOperation = 'L';

			break;
		case 'm':
			pathPosition++;
			moveTo_rel();
			mLastOperation = 'l';
			break;

		case 'L':
			pathPosition++;
			lineTo_abs();
			mLastOperation = c;
			break;
		case 'l':
			pathPosition++;
			lineTo_rel();
			mLastOperation = c;
			break;

		case 'H':
			pathPosition++;
			hLineTo_abs();
			mLastOperation = c;
			break;
		case 'h':
			pathPosition++;
			hLineTo_rel();
			mLastOperation = c;
			break;

		case 'V':
			pathPosition++;
			vLineTo_abs();
			mLastOperation = c;
			break;
		case 'v':
			pathPosition++;
			vLineTo_rel();
			mLastOperation = c;
			break;

		case 'Z':
			pathPosition++;
			close();
			mLastOperation = 'L';
			break;
		case 'z':
			pathPosition++;
			close();
			mLastOperation = 'l';
			break;

		case 'C':
			pathPosition++;
			cubicBezier_abs();
			mLastOperation = c;
			break;
		case 'c':
			pathPosition++;
			cubicBezier_rel();
			mLastOperation = c;
			break;

		case 'S':
			pathPosition++;
			sCubicBezier_abs();
			mLastOperation = c;
			break;
		case 's':
			pathPosition++;
			sCubicBezier_rel();
			mLastOperation = c;
			break;

		case 'Q':
			pathPosition++;
			quadraticBezier_abs();
			mLastOperation = c;
			break;
		case 'q':
			pathPosition++;
			quadraticBezier_rel();
			mLastOperation = c;
			break;

		case 'T':
			pathPosition++;
			sQuadraticBezier_abs();
			mLastOperation = c;
			break;
		case 't':
			pathPosition++;
			sQuadraticBezier_rel();
			mLastOperation = c;
			break;

		case 'A':
			pathPosition++;
			arc_abs();
			mLastOperation = c;
			break;
		case 'a':
			pathPosition++;
			arc_rel();
			mLastOperation = c;
			break;

		default:
			// no command letter: repeat the last operation with the following values; before any
			// command, or at the very end, the character is skipped
			if (pathPosition != mPath.length() - 1 && mLastOperation != 0 && mLastOperation != 'Z' && mLastOperation != 'z') {
				isReloop = true;
				// Stepping back one lets the repeated command's own pathPosition++ land on this
				// character again, so that command reads the number. In "M 0 0 10 10" the '1'
				// repeats the move as L and adds (10,10).
				pathPosition--;
			} else {
				pathPosition++;
			}
			break;
		}

		if (isReloop) {
			this.doOperation(mLastOperation);
		} else {
			// Only reaching exactly the string's end finalizes the path; close() and the readers
			// that hit the last character both leave the cursor there.
			if (pathPosition == mPath.length()) {

				/*
				 * check if make the vertices values centered
				 */

				computeAABB();
				for (Vector2 v : mVertices) {
					v.set(mSVGDoc.transformToSceneX(v.x) + (AABB.getWidth() / 2), mSVGDoc.transformToSceneY(v.y) + (AABB.getHeight() / 2));
				}
				computeAABB();
				localizeVerticesToAABB();
			} else {
				this.nextOparation();
			}
		}
	}

	/*
	 * LineTo
	 */
	private void moveTo_rel() {
		// The first m is relative to (0,0) because the pen starts there.
		mPen.add(this.getPoint());

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());

	}

	private void moveTo_abs() {
		mPen.set(this.getPoint());

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());

	}

	/**
	 * Lines reuse the move logic: both set the pen and add one vertex.
	 */
	private void lineTo_rel() {
		moveTo_rel();
	}

	private void lineTo_abs() {
		moveTo_abs();
	}

	// One number
	private void hLineTo_rel() {
		mPen.set(mPen.x + this.getValue(), mPen.y);

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());
	}

	private void hLineTo_abs() {
		mPen.set(this.getValue(), mPen.y);

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());
	}

	private void vLineTo_rel() {
		mPen.set(mPen.x, mPen.y + this.getValue());

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());
	}

	private void vLineTo_abs() {
		mPen.set(mPen.x, this.getValue());

		// add the point to the Combined Shape
		mVertices.add(mPen.cpy());
	}

	/*
	 * Cubicbezier
	 */
	private void cubicBezier_rel() {
		Vector2[] points = getPoints(3);
		// The arguments are evaluated before cubicBezier moves the pen, so every point of a
		// relative segment is offset from the segment's start. The copies from getPoints are
		// changed in place, not tmpVec.
		cubicBezier(mPen, points[0].add(mPen), points[1].add(mPen), points[2].add(mPen));
	}

	private void cubicBezier_abs() {
		Vector2[] points = getPoints(3);
		cubicBezier(mPen, points[0], points[1], points[2]);
	}

	/**
	 * The sampler is handed mVertices, so the curve's samples go into the path. The pen then moves
	 * to the end point, and c2 is kept for a following S/s.
	 */
	private void cubicBezier(Vector2 pen, Vector2 c1, Vector2 c2, Vector2 e) {
		CubicBezier.cubicBezier(mVertices, segments, pen, c1, c2, e);

		mPen.set(e);
		lastCubicBezierEndControl = c2.cpy();
	}

	private void sCubicBezier_rel() {
		// If the previous command was not a cubic, the first control point is the pen itself.
		if (!(mLastOperation == 'c' || mLastOperation == 'C' || mLastOperation == 's' || mLastOperation == 'S')) {
			lastCubicBezierEndControl = mPen.cpy();
		} else {
			// Reflection about the pen: the control point minus the pen, times -1, plus the pen.
			// For example, control (4,6) and pen (5,5) give (6,4).
			lastCubicBezierEndControl.sub(mPen);
			lastCubicBezierEndControl.scl(-1).add(mPen);
		}

		Vector2[] points = getPoints(2);
		// The reflected first control is already absolute, so only the second control and the end
		// point are offset by the pen.
		cubicBezier(mPen, lastCubicBezierEndControl, points[0].add(mPen), points[1].add(mPen));
	}

	private void sCubicBezier_abs() {
		if (!(mLastOperation == 'c' || mLastOperation == 'C' || mLastOperation == 's' || mLastOperation == 'S')) {
			lastCubicBezierEndControl = mPen.cpy();
		} else {
			lastCubicBezierEndControl.sub(mPen);
			lastCubicBezierEndControl.scl(-1).add(mPen);
		}

		Vector2[] points = getPoints(2);
		cubicBezier(mPen, lastCubicBezierEndControl, points[0], points[1]);
	}

	/*
	 * QuadraticBezier
	 */
	private void quadraticBezier_rel() {
		Vector2[] points = getPoints(2);
		quadraticBezier(mPen, points[0].add(mPen), points[1].add(mPen));
	}

	private void quadraticBezier_abs() {
		Vector2[] points = getPoints(2);
		quadraticBezier(mPen, points[0], points[1]);
	}

	private void quadraticBezier(Vector2 pen, Vector2 c, Vector2 e) {
		// As with cubics, the samples go into mVertices, the pen moves to e and the control point
		// is kept for a following T/t.
		QuadraticBezier.quadraticBezier(mVertices, segments, pen, c, e);

		mPen.set(e);
		lastQuadraticBezierEndControl = c.cpy();
	}

	private void sQuadraticBezier_rel() {
		if (!(mLastOperation == 'q' || mLastOperation == 'Q' || mLastOperation == 't' || mLastOperation == 'T')) {
			lastQuadraticBezierEndControl = mPen.cpy();
		} else {
			lastQuadraticBezierEndControl.sub(mPen);
			lastQuadraticBezierEndControl.scl(-1).add(mPen);
		}

		Vector2 point = this.getPoint();
		// The point is tmpVec itself, shifted in place by the pen; quadraticBezier then copies it
		// into mPen.
		quadraticBezier(mPen, lastQuadraticBezierEndControl, point.add(mPen));
	}

	private void sQuadraticBezier_abs() {
		if (!(mLastOperation == 'q' || mLastOperation == 'Q' || mLastOperation == 't' || mLastOperation == 'T')) {
			lastQuadraticBezierEndControl = mPen.cpy();
		} else {
			lastQuadraticBezierEndControl.sub(mPen);
			lastQuadraticBezierEndControl.scl(-1).add(mPen);
		}

		Vector2 point = this.getPoint();
		quadraticBezier(mPen, lastQuadraticBezierEndControl, point);
	}

	/*
	 * Arc
	 */

	private void arc_rel() {
		// Java evaluates arguments left to right, so rx, ry, the rotation, the two flags and the
		// end point are read in that order. A flag counts as set only when its number is exactly
		// 1.
		arc(mPen, this.getValue(), this.getValue(), this.getValue(), this.getValueBool(), this.getValueBool(), this.getPoint().add(mPen));
	}

	private void arc_abs() {
		arc(mPen, this.getValue(), this.getValue(), this.getValue(), this.getValueBool(), this.getValueBool(), this.getPoint());
	}

	/**
	 * Converts the endpoint form into a centre, a start angle and a sweep, passes them to the
	 * ellipse sampler, and sets the pen from the sampled end angle rather than from v2.
	 */
	private void arc(Vector2 v1, float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, Vector2 v2) {
		// Half the chord from v2 to v1, rotated below by minus phi into the ellipse's own axes.
		float tX = (v1.x - v2.x) / 2.0f;
		float tY = (v1.y - v2.y) / 2.0f;

		float phi = MathUtils.degToRad(xAxisRotation % 360);
		float cosPhi = (float) Math.cos(phi);
		float sinPhi = (float) Math.sin(phi);
		float xP1 = cosPhi * tX + sinPhi * tY;
		float yP1 = tX * -sinPhi + tY * cosPhi;

		rx = Math.abs(rx);
		ry = Math.abs(ry);
		float rxSq = rx * rx;
		float rySq = ry * ry;
		float xP1Sq = xP1 * xP1;
		float yP1Sq = yP1 * yP1;

		float lambda = xP1Sq / rxSq + yP1Sq / rySq;

		// Lambda above 1 means the radii are too small to span both ends, so both grow by
		// sqrt(lambda). From (0,0) to (10,0) with rx = ry = 1, lambda is 25, the radii become 5,
		// the radicand is 0 and the centre is the midpoint (5,0).
		if (lambda > 1) {
			rx = (float) (Math.sqrt(lambda) * rx);
			ry = (float) (Math.sqrt(lambda) * ry);
			rxSq = rx * rx;
			rySq = ry * ry;
		}

		float radicand = (rxSq * rySq - rxSq * yP1Sq - rySq * xP1Sq) / (rySq * xP1Sq + rxSq * yP1Sq);
		// A negative radicand is clamped to 0. The root is negated when the large-arc and sweep
		// flags are equal, which chooses between the two possible centres.
		float coef = (float) ((largeArcFlag == sweepFlag ? -1 : 1) * Math.sqrt(radicand < 0 ? 0 : radicand));

		float cXP = rx * yP1 / ry * coef;
		float cYP = coef * -(ry * xP1 / rx);

		// The centre found in the ellipse's axes is rotated back by phi and moved to the chord's
		// midpoint.
		Vector2 center = new Vector2((v1.x + v2.x) / 2f + (cosPhi * cXP - sinPhi * cYP), cosPhi * cYP + sinPhi * cXP + (v1.y + v2.y) / 2f);

		float a = (xP1 - cXP) / rx;
		float b = (yP1 - cYP) / ry;
		float c = (-xP1 - cXP) / rx;
		float d = (-yP1 - cYP) / ry;

		// (a,b) points from the centre to the start and (c,d) to the end, both scaled by the
		// radii; thet1 is the start angle, and dthet is the angle between the two vectors, signed
		// by their cross product.
		float thet1 = MathUtils.radToDeg((b < 0 ? -1f : 1f) * (float) Math.acos(a / (float) Math.sqrt(a * a + b * b)));
		float dthet = MathUtils.radToDeg((a * d - c * b < 0 ? -1f : 1f) * (float) Math.acos((b * d + a * c) / (float) Math.sqrt((a * a + b * b) * (c * c + d * d))));

		// The sweep flag sets the direction: without it the sweep is made negative, with it
		// positive.
		if (!sweepFlag && dthet > 0)
			dthet -= 360;
		else if (sweepFlag && dthet < 0) {
			dthet += 360;
		}

		// Java's % keeps the dividend's sign, so a negative sweep stays negative.
		dthet = dthet % 360;
		thet1 = thet1 % 360;

		// phi is passed in radians, while thet1 and dthet are in degrees.
		Ellipse.ellipse(mVertices, segments, center, rx, ry, phi, thet1, dthet);

		mPen.set(Ellipse.ellipsePoint(center, rx, ry, phi, thet1 + dthet));
	}

	/*
	 * Close
	 */
	private void close() {
		// A curve that ends on the start leaves that point as its last sample, so it is dropped to
		// avoid a duplicate vertex when closing.
		if ((mLastOperation == 'C' || mLastOperation == 'c' || mLastOperation == 'S' || mLastOperation == 's' || mLastOperation == 'Q' || mLastOperation == 'q' || mLastOperation == 'T' || mLastOperation == 't')
				&& mVertices.get(mVertices.size() - 1).epsilonEquals(mVertices.get(0), 0.001f)) {
			mVertices.remove(mVertices.size() - 1);
		}

		isClosed = true;
		// Moving the cursor to the end stops parsing, so nothing after Z or z is read.
		pathPosition = mPath.length();
	}

	/*
	 * value Managers
	 */
	private Vector2[] getPoints(int count) {
		Vector2[] tmpVecs = new Vector2[count];

		for (int i = 0; i < count; i++) {
			// Each point is copied because getPoint always returns the shared tmpVec.
			tmpVecs[i] = this.getPoint().cpy();
		}

		return tmpVecs;
	}

	/**
	 * Reads "x,y" or "x y". For "10,20 ", x is taken at the comma and y at the space, and the
	 * cursor ends past that space; a y that ends the string is taken at its last digit.
	 */
	private Vector2 getPoint() {
		String fx = "";
		int xOrY = 0;
		work: while (pathPosition < mPath.length()) {

			char c = mPath.charAt(pathPosition);
			switch (c) {
			case ',':
				tmpVec.x = Float.parseFloat(fx);
				fx = "";
				xOrY = 1;
				break;
			case ' ':
				// A space after digits ends x. A space before any digit is kept in fx, where
				// Float.parseFloat ignores it.
				if (!fx.equals("") && xOrY == 0) {
					tmpVec.x = Float.parseFloat(fx);
					fx = "";
					xOrY = 1;
					break;
				}
				// otherwise handled like any other character
			default:
				if (xOrY == 1 && c == ' ') {
					tmpVec.y = Float.parseFloat(fx);
					pathPosition++;
					break work;
				}

				fx += c;
				if (xOrY == 1 && pathPosition == mPath.length() - 1) {
					tmpVec.y = Float.parseFloat(fx);
					pathPosition++;
					break work;
				}
				break;
			}
			pathPosition++;
		}

		return tmpVec;
	}

	/**
	 * Reads one number ended by a space, a comma or the end of the string and leaves the position
	 * on that separator. Returns 0 if the string runs out before one is found.
	 */
	private float getValue() {
		float value = 0;

		String fx = "";
		work: while (pathPosition < mPath.length()) {

			char c = mPath.charAt(pathPosition);
			switch (c) {
			case ' ':
			case ',':
				if (!fx.equals("")) {
					value = Float.parseFloat(fx);
					break work;
				}
				// A space before any digit is kept in fx, where Float.parseFloat ignores it, while
				// a comma there is dropped; this is how the separator left by the previous read
				// gets consumed.
				if (c != ',') {
					fx += c;
				}
				break;
			default:
				fx += c;
				break;
			}
			pathPosition++;
		}
		// At the string's end, a number with no separator after it is still taken, but spaces
		// alone leave the value at 0.
		if (pathPosition == mPath.length() && !fx.trim().equals("")) {
			value = Float.parseFloat(fx);
		}

		return value;
	}

	private boolean getValueBool() {
		return this.getValue() == 1;
	}

	/**
	 * Returns the pen itself, not a copy; after parsing it holds the last pen position in
	 * untransformed path coordinates.
	 */
	public Vector2 getPen() {
		return mPen;
	}

	/*
	 * Managers
	 */

	private void computeAABB() {
		// Needs at least one vertex; otherwise AABB keeps its earlier value, which may be null.
		if (!mVertices.isEmpty()) {

			float minX = mVertices.get(0).x;
			float maxX = minX;
			float minY = mVertices.get(0).y;
			float maxY = minY;

			for (int i = 1; i < mVertices.size(); i++) {
				Vector2 v = mVertices.get(i);
				minX = Math.min(minX, v.x);
				maxX = Math.max(maxX, v.x);
				minY = Math.min(minY, v.y);
				maxY = Math.max(maxY, v.y);
			}

			// The box uses the loader's static vertex buffer object manager; a single vertex gives
			// a zero-size box.
			AABB = new Rectangle(minX, minY, maxX - minX, maxY - minY, SVGLoader.mVertexBufferObjectManager);
		}
	}

	private void localizeVerticesToAABB() {
		// With fewer than two vertices the points stay unshifted and only an error is logged.
		if (this.isValid()) {
			for (int i = 0; i < mVertices.size(); i++) {

				mVertices.get(i).x -= AABB.getX();
				mVertices.get(i).y -= AABB.getY();
			}
		} else {
			Log.e("not valid", "no");
		}
	}

	/*
	 * Getters...
	 */
	public IEntity getAABB() {
		return AABB;
	}

	public Vector2[] getVertices() {
		// The array is new, but it holds the same Vector2 objects, so changing them changes the
		// path.
		return mVertices.toArray(new Vector2[mVertices.size()]);
	}

	public List<Vector2> getVerticesList() {
		// The live list, so edits to it affect this path directly.
		return mVertices;
	}

	public Vector2[] getPhysicVertices(TransformDoc doc) {

		// An array sized from mVertices fits, because the physics list has one entry per vertex.
		return getPhysicVerticesList(doc).toArray(new Vector2[mVertices.size()]);
	}

	/**
	 * Each vertex is mapped through the TransformDoc, divided by 32, taken relative to the box
	 * centre mapped and divided the same way, and rotated by minus the doc's rotation about the
	 * origin. The result is a new list of copies; the path's own vertices are left unchanged.
	 */
	public List<Vector2> getPhysicVerticesList(TransformDoc doc) {
		List<Vector2> vertices = new ArrayList<Vector2>();

		float[] objectCenter = new float[2];
		objectCenter[0] = AABB.getWidth() * 0.5f;
		objectCenter[1] = AABB.getHeight() * 0.5f;

		objectCenter = SVGMathUtils.PointToObjectWorld(doc, objectCenter);
		objectCenter[0] /= 32.0f;
		objectCenter[1] /= 32.0f;

		for (int i = 0; i < mVertices.size(); i++) {

			tmpVec.set(mVertices.get(i));

			SVGMathUtils.VectorToObjectWorld(doc, tmpVec);

			tmpVec.x /= 32.0f;
			tmpVec.y /= 32.0f;

			tmpVec.x -= objectCenter[0];
			tmpVec.y -= objectCenter[1];
			SVGMathUtils.floatIntoVector2(MathUtils.rotateAroundCenter(SVGMathUtils.vector2ToFloat(tmpVec), -doc.getRotation(), 0, 0), tmpVec);
			vertices.add(tmpVec.cpy());
		}

		return vertices;

	}

	public List<Vector2> getPhysicVerticesTriangleList(TransformDoc doc) {

		// Triangulates the physics-space vertices, not the local ones.
		return new EarClippingTriangulator().computeTriangles(getPhysicVerticesList(doc));
	}

	public List<Vector2> getVerticesTriangleList() {
		return new EarClippingTriangulator().computeTriangles(getVerticesList());
	}

	public int VericesLength() {
		return mVertices.size();
	}

	/*
	 * is's
	 */
	public boolean isValid() {
		// Two vertices are the minimum that localizeVerticesToAABB requires.
		return mVertices.size() >= 2;
	}

	public boolean isClosed() {
		return isClosed;
	}

	public void LogVertices() {
		for (int i = 0; i < mVertices.size(); i++) {
			Log.i("Vert " + i, "x=" + mVertices.get(i).x + " y=" + mVertices.get(i).y);
		}
	}
}
