/*
 * Builds a circle element. While the node's transformation scales both axes equally, it uses an
 * axis-aligned sprite or an invisible rectangle around the circle and a Box2D circle body.
 * Otherwise it falls back to PathNode's polygon handling of an ellipse approximation. In the
 * circle branch the path is built only when primitives or debug output are drawn, because the body
 * does not need it.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.math.Ellipse;
import org.andengine.extension.svg.util.physic.ExtendedPhysicsFactory;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

public class CircleNode extends PathNode {
	
	public CircleNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}
	
	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}

	@Override
	protected void createPath(Attributes atts) {
		// Approximates the circle as a closed polygon with andengine-curvesegments segments (10 by
		// default). It passes r as both radii and sweeps the full 0 to 360 degrees around the
		// center in scene coordinates.
		ArrayList<Vector2> vertices = new ArrayList<Vector2>();
		Ellipse.ellipse(vertices,
				AttributeUtil.get( atts, "andengine-curvesegments", 10 ),
				new Vector2( mSVGDoc.transformToSceneX( AttributeUtil.get(atts, "cx", 0f)),
						mSVGDoc.transformToSceneY(AttributeUtil.get(atts, "cy", 0f ) ) ),
				AttributeUtil.get(atts, "r", 0f ),
				AttributeUtil.get(atts, "r", 0f ),
				0,
				0,
				360 );
		
		svgPath = new SVGPath(vertices, true);
	}

	/**
	 * Is this circle from type ellipse or circle
	 * 
	 * @return true if the transformation scales both axes equally
	 */
	private boolean isCircle() {
		return mTransformation.getScaleX() == mTransformation.getScaleY();
	}
	
	@Override
	protected IEntity createShape(Attributes atts) {
		
		IEntity shape = null;
		
		if( !isCircle() ) {
			shape = super.createShape(atts);
		} else {
			//Create sprite or rect without rotation!
			String refId = AttributeUtil.get( atts, "andengine-spritesrc", "");
			// A sprite needs a source id, a texture manager and debug mode off. In debug mode the
			// invisible rectangle below is used instead, so the debug primitives can be drawn on
			// it.
			if( !"".equals(refId) && !mSVGDoc.getDebug() && mSVGDoc.mTextureManager != null) {
				
				float r = AttributeUtil.get(atts, "r", 0f );
				
				// The box is the circle's bounds: its left edge is the scene x of cx minus r and
				// each side is 2r, so r = 5 gives a 10 by 10 sprite with rotation 0.
				shape = super.createSprite(atts, refId, 
						mSVGDoc.transformToSceneX( AttributeUtil.get(atts, "cx", 0f)) - r,
						mSVGDoc.transformToSceneY( AttributeUtil.get(atts, "cy", 0f) ) - r,
						r * 2, 
						r * 2,
						0);
				
				super.setHasSprite( true );
	
			} else if(super.isHasPhysic() || super.isHasDrawables()) {
				float r = AttributeUtil.get(atts, "r", 0f );
				shape = new Rectangle(mSVGDoc.transformToSceneX( AttributeUtil.get(atts, "cx", 0f)) - r,
						mSVGDoc.transformToSceneY( AttributeUtil.get(atts, "cy", 0f ) ) - r, r * 2, r * 2, SVGLoader.mVertexBufferObjectManager);
				// Alpha 0 hides the rectangle; it only anchors the body and carries any drawn
				// primitives.
				shape.setAlpha(0);
			}
	
			mTransformation.transformShape(shape);
			
			if(super.isDrawPrimitives() || mSVGDoc.getDebug()) {
				createPath(atts);
			}
			
			super.drawPrimitives(atts, shape);
		}

		return shape;
	}

	@Override
	protected Body createPhysics(IEntity shape, Attributes atts) {		
		Body body = null;
		if(shape == null) {
			return body;
		}
		
		
		if( !isCircle() ) {
			body = super.createPhysics(shape, atts);
		} else {
			// a physics world is needed to register the PhysicsConnector
			if( super.isHasPhysic() && mSVGDoc.mPhysicsWorld != null ) {
	
				// The body type is the BodyType constant at the index given by andengine-bodytype,
				// so the default 0 is StaticBody; an index outside the enum throws.
				body = ExtendedPhysicsFactory.createCircleBody(mSVGDoc.mPhysicsWorld, shape,
						BodyDef.BodyType.values()[AttributeUtil.get(atts, "andengine-bodytype", 0)], 
						super.createFixtureDef(atts));
	
				super.setBodyOptions(atts, body);
				super.registerPhysicsConnector(atts, shape, body);
			} else {
				if(super.isHasDrawables()) {
					super.createPhysicHandler(atts, shape);
				}
			}
		}
		return body;
	}
}
