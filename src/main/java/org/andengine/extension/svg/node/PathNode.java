/*
 * Turns an SVG path into an engine shape and an optional Box2D body. createShape first calls
 * createPath, which subclasses override to supply other geometry, and everything after that uses
 * only the resulting SVGPath. Its bounding box becomes a sprite or an invisible shape, its
 * triangles become fill meshes and its vertices become the stroke. createPhysics then builds a
 * body from triangles for closed paths or from lines for open ones. If physics is off or there is
 * no world, it adds a motion handler instead.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Mesh;
import org.andengine.entity.shape.AreaShape;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.physic.ExtendedPhysicsFactory;
import org.andengine.extension.svg.util.render.Render;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.andengine.util.math.MathUtils;
import org.xml.sax.Attributes;

public class PathNode extends DrawablePhysicNode {

	protected SVGPath svgPath = null;
	
	public PathNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}

	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}	
	
	@Override
	protected Body createPhysics( IEntity shape, Attributes atts ) {
		
		Body body = null;

		// An invalid path or a missing shape yields neither a body nor a handler.
		if( shape != null && svgPath.isValid() ) {
			
			// a physics world is needed to register the PhysicsConnector
			if( super.isHasPhysic() && mSVGDoc.mPhysicsWorld != null ) {
				
				if(svgPath.isClosed()) {
					// Closed paths get a body built from triangles covering their area; open paths
					// get one built from their vertex list as lines.
					body = ExtendedPhysicsFactory.createTrianglulatedBody(mSVGDoc.mPhysicsWorld, (AreaShape)shape, 
							svgPath.getPhysicVerticesTriangleList(mTransformation),
							BodyDef.BodyType.values()[AttributeUtil.get(atts, "andengine-bodytype", 0)], super.createFixtureDef(atts));
				} else {
					body = ExtendedPhysicsFactory.createLinesBody(mSVGDoc.mPhysicsWorld, (AreaShape)shape, 
							svgPath.getPhysicVertices(mTransformation),
							BodyDef.BodyType.values()[AttributeUtil.get(atts, "andengine-bodytype", 0)], super.createFixtureDef(atts));
				}
				
				super.setBodyOptions(atts, body);
				body.setUserData("svg_path");
				// Applies the shape's rotation, given in degrees, as the body angle in radians (90
				// becomes about 1.5708), with the body's world center as the position.
				body.setTransform(body.getWorldCenter(), MathUtils.degToRad(shape.getRotation()));

				super.registerPhysicsConnector(atts, shape, body);
			} else {
				if(super.isHasDrawables()) {
					super.createPhysicHandler(atts, shape);
				}
			}
		}
		
		return body;
	}

	protected void createPath(Attributes atts) {
		
		svgPath = new SVGPath(mSVGDoc, 
				AttributeUtil.get( atts, "d" ), 
				AttributeUtil.get( atts, "andengine-curvesegments", 4 ));
	}
	
	@Override
	protected IEntity createShape( Attributes atts ) {
		
		IEntity shape = null;

		// Runs first so that the subclass's geometry is in svgPath when it is read below and later
		// in createPhysics.
		createPath(atts);
		
		if( svgPath.isValid() ) {

			String refId = AttributeUtil.get( atts, "andengine-spritesrc", "");
			if( !"".equals(refId) && !mSVGDoc.getDebug() && mSVGDoc.mTextureManager != null) {

				// The sprite takes its position, size, rotation and scale from the path's bounding
				// box.
				shape = super.createSprite(atts, refId,
						svgPath.getAABB().getX(),
						svgPath.getAABB().getY(),
						svgPath.getAABB().getWidth(),
						svgPath.getAABB().getHeight(),
						svgPath.getAABB().getRotation(),
						svgPath.getAABB().getScaleX(),
						svgPath.getAABB().getScaleY());
				super.setHasSprite( true );
	
			} else if(super.isHasPhysic() || super.isHasDrawables()) {
				// Without a sprite the bounding box itself is the shape, hidden with alpha 0 so
				// that only the primitives attached to it are seen.
				shape = svgPath.getAABB();
				shape.setAlpha(0);
			}
	
			mTransformation.transformShape(shape);
			
			if (shape != null) {
				drawPrimitives(atts, shape);
			}
		}
		
		return shape;
	}

	@Override
	protected void drawPrimitivesFill(IEntity shape, float [] rgb, float alpha) {
		
		if(svgPath.isClosed()) {
			List<Vector2> faces = svgPath.getVerticesTriangleList();
			float[] triangle = new float[6];
			// Open paths get no fill. The triangle list holds three vertices per triangle, so 6
			// vertices give two meshes, and each triangle becomes its own Mesh child of the shape
			// in the fill colour.
			for (int i = 0; i < faces.size(); i = i + 3) {
				triangle[0] = faces.get(i).x;
				triangle[1] = faces.get(i).y;
				triangle[2] = faces.get(i+1).x;
				triangle[3] = faces.get(i+1).y;
				triangle[4] = faces.get(i+2).x;
				triangle[5] = faces.get(i+2).y;
	
				Mesh mesh = new Mesh( triangle, SVGDoc.vbom );
				mesh.setColor( rgb[0], rgb[1], rgb[2], alpha );
				shape.attachChild(mesh);
			}
		}
	}

	@Override
	protected void drawPrimitivesLine(IEntity shape, float [] rgb, float alpha, float lineThickness, boolean pAntiAliasing ) {
		
		// Strich ist relativ zum Objekt gezeichnet.
		Render.lineRenderRel(svgPath.getVertices(), shape, rgb, alpha, lineThickness, pAntiAliasing, svgPath.isClosed() );
		
	}
	
	public SVGPath getSvgPath() {
		return svgPath;
	}
	
}
