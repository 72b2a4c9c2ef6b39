/*
 * Base for SVG elements that can become a drawable shape, a Box2D body or both. create reads the
 * physic, hasshape and drawprimitives flags plus the z-index. Only when at least one flag is set
 * does it ask the subclass for the shape and then for the body, and it registers whatever results
 * with the document under the element id. drawPrimitives colours a shape through the two abstract
 * draw hooks, using either the element's fill and stroke style or, in debug mode, the document's
 * debug settings.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGStyle;
import org.andengine.extension.svg.util.parser.ParserUtil;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

public abstract class DrawablePhysicNode  extends TransformableNode  {
	
	protected boolean hasShape = false;
	protected boolean hasPhysic = false;
	protected boolean drawPrimitives = false;	
	protected boolean hasSprite = false;
	/**
	 * Used for every shape this node draws; it is 50 unless the zindex attribute overrides it.
	 */
	protected int zIndex = 50;

	public DrawablePhysicNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}

	@Override
	public void create( Attributes atts, TransformDoc pTransformDoc ) {

		super.create( atts, pTransformDoc );

		setHasPhysic( AttributeUtil.get( atts, "andengine-physic", false ) );
		setHasShape( AttributeUtil.get( atts, "andengine-hasshape", false ) );
		setDrawPrimitives( AttributeUtil.get( atts, "andengine-drawprimitives", false ) );
		
		setZIndex(AttributeUtil.get( atts, "zindex", zIndex ));
		
		if(isHasPhysic() || isHasShape() || isDrawPrimitives()) {
	
			String id = AttributeUtil.get( atts, "id" );
			
			// The shape comes first because createPhysics builds the body from it, and because
			// createShape may set hasSprite, which isHasDrawables reads below.
			IEntity shape = createShape( atts );
	
			Body body = createPhysics( shape, atts );
		
			// A shape with nothing to draw is dropped only after the body is built, so a
			// physics-only element is stored with a body and a null shape.
			if( !isHasDrawables() ) {
				shape = null;
			}
			
			if(body != null || shape != null) {
				mSVGDoc.addElement(id, shape, body);
			}
		}
	}
	
	/**
	 * Erstellt die Form zu dem Element.
	 * 
	 * @param atts
	 * 
	 * @return IEntity
	 */
	protected abstract IEntity createShape( Attributes atts );
	
	protected abstract void drawPrimitivesLine(IEntity shape, float [] rgb, float alpha, float lineThickness, boolean pAntiAliasing );
	
	protected abstract void drawPrimitivesFill(IEntity shape, float [] rgb, float alpha);
	
	protected void drawPrimitives( Attributes atts, IEntity shape ) {
		
		// Set whether or not anything is drawn afterwards.
		shape.setZIndex(zIndex);
		// Debug mode overrides the element's own style, even when andengine-drawprimitives is set.
		if( isDrawPrimitives() && !mSVGDoc.getDebug() ) {
			SVGStyle style = new SVGStyle( atts.getValue( "style" ) );
			
			String fillValue = style.get( "fill" );
			// A fill of none skips the fill; fill-opacity defaults to 1.
			if( !fillValue.equals( "none" ) ) {
				
				float [] rgb = ParserUtil.getColor( fillValue );
				
				float fillAlpha = style.getFloatValue( "fill-opacity", 1 );

				drawPrimitivesFill( shape, rgb, fillAlpha );
			}
			
			String strokeValue = style.get( "stroke" );
			if( !strokeValue.equals( "none" ) ) {
				
				float [] rgb = ParserUtil.getColor( strokeValue );
				
				float lineAlpha = style.getFloatValue( "stroke-opacity", 1 );
				
				// Stroke width is read in pixels with a default of 1, and a stroke of none skips
				// the line.
				float lineThickness = style.getFloatValuePx( "stroke-width", 1 );

				drawPrimitivesLine( shape, rgb, lineAlpha, lineThickness, mSVGDoc.getLineAntiAlias() );
			}
			
		} else if(mSVGDoc.getDebug()) {

			if(mSVGDoc.getDebugFill()) {
				drawPrimitivesFill( shape, mSVGDoc.getDebugFillColor(), mSVGDoc.getDebugFillAlpha() );
			}

			if(mSVGDoc.getDebugLine()) {
				drawPrimitivesLine( shape, mSVGDoc.getDebugLineColor(), mSVGDoc.getDebugLineAlpha(), mSVGDoc.getDebugLineWidth(), mSVGDoc.getLineAntiAlias() );
			}
			
			
		}
	}

	/**
	 * Erstellt den Body zu dem Element.
	 * 
	 * @param shape
	 * @param atts
	 * 
	 * @return Body
	 */
	protected abstract Body createPhysics(IEntity shape, Attributes atts);	

	public boolean isHasShape() {
		return hasShape;
	}

	public void setHasShape(boolean pHasShape) {
		hasShape = pHasShape;
	}


	public boolean isHasPhysic() {
		return hasPhysic;
	}

	public void setHasPhysic(boolean pHasPhysic) {
		hasPhysic = pHasPhysic;
	}


	public boolean isDrawPrimitives() {
		return drawPrimitives;
	}

	public void setDrawPrimitives(boolean pDrawPrimitives) {
		drawPrimitives = pDrawPrimitives;
	}

	public boolean isHasSprite() {
		return hasSprite;
	}

	public void setHasSprite(boolean pHasSprite) {
		hasSprite = pHasSprite;
	}
	
	/**
	 * True for every element in debug mode, since debug primitives are then drawn on each shape.
	 */
	public boolean isHasDrawables() {
		return isHasSprite() || isDrawPrimitives() || mSVGDoc.getDebug();
	}

	public int getZIndex() {
		return zIndex;
	}
	
	public void setZIndex(int pZIndex) {
		zIndex = pZIndex;
	}
}
