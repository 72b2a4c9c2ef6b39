/*
 * Builds an SVG rect into a scene entity and, optionally, a Box2D body. createShape centres the
 * shape in scene space, picks a sprite or an invisible Rectangle, applies the node's transform and
 * adds fill and outline children. createPhysics then uses that shape to make a box body or a
 * physics handler, and a null result means the rect yields nothing of that kind.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.extension.svg.util.physic.ExtendedPhysicsFactory;
import org.andengine.extension.svg.util.render.Render;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

/**
 * SVG rect: the shape sits at the rect's centre in scene space and gets a box body.
 */
public class RectNode extends DrawablePhysicNode {

	public RectNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}

	@Override
	protected IEntity createShape(Attributes atts) {

		IEntity shape = null;

		float w = AttributeUtil.get(atts, "width", 0f);
		float h = AttributeUtil.get(atts, "height", 0f);
		// The SVG y is the top edge; after the flip the centre lies half a height below it.
		float cx = mSVGDoc.transformToSceneX(AttributeUtil.get(atts, "x", 0f)) + w / 2;
		// Example: document height 480, x 10, y 20, width 100 and height 40 give the centre (60,
		// 440).
		float cy = mSVGDoc.transformToSceneY(AttributeUtil.get(atts, "y", 0f)) - h / 2;

		String refId = AttributeUtil.get(atts, "andengine-spritesrc", "");
		// A sprite needs a non-empty andengine-spritesrc and a texture manager; getDebug always
		// returns false here.
		if (!"".equals(refId) && !mSVGDoc.getDebug() && mSVGDoc.mTextureManager != null) {
			shape = super.createSprite(atts, refId, cx, cy, w, h);
			super.setHasSprite(true);
		} else if (super.isHasPhysic() || super.isHasDrawables()) {
			// Otherwise a transparent rectangle is made only when the rect has physics or
			// drawables, so a plain rect yields null.
			shape = new Rectangle(cx, cy, w, h, SVGLoader.mVertexBufferObjectManager);
			shape.setAlpha(0);
		}

		// Runs even for a null shape, which transformShape ignores.
		mTransformation.transformShape(shape);

		if (shape != null) {
			drawPrimitives(atts, shape);
		}
		return shape;
	}

	@Override
	protected Body createPhysics(IEntity shape, Attributes atts) {

		Body body = null;
		if (shape != null) {
			if (super.isHasPhysic() && mSVGDoc.mPhysicsWorld != null) {
				// The attribute is an ordinal into BodyType.values(), so the default 0 picks the
				// first constant.
				body = ExtendedPhysicsFactory.createBoxBody(mSVGDoc.mPhysicsWorld, shape,
						BodyDef.BodyType.values()[AttributeUtil.get(atts, "andengine-bodytype", 0)], super.createFixtureDef(atts));
				super.setBodyOptions(atts, body);
				super.registerPhysicsConnector(atts, shape, body);
			} else if (super.isHasDrawables()) {
				super.createPhysicHandler(atts, shape);
			}
		}
		return body;
	}

	@Override
	protected void drawPrimitivesFill(IEntity shape, float[] rgb, float alpha) {
		// Child coordinates start at the shape's corner, so centring at half the size covers the
		// shape exactly.
		Rectangle fill = new Rectangle(shape.getWidth() / 2, shape.getHeight() / 2, shape.getWidth(), shape.getHeight(), SVGLoader.mVertexBufferObjectManager);
		fill.setColor(rgb[0], rgb[1], rgb[2], alpha);
		shape.attachChild(fill);
	}

	@Override
	protected void drawPrimitivesLine(IEntity shape, float[] rgb, float alpha, float lineThickness, boolean pAntiAliasing) {
		float w = shape.getWidth();
		float h = shape.getHeight();
		// The four corners in the shape's own coordinates, counter-clockwise from the origin.
		Render.lineRenderRel(new Vector2[] { new Vector2(0, 0), new Vector2(w, 0), new Vector2(w, h), new Vector2(0, h) },
				shape, rgb, alpha, lineThickness, pAntiAliasing, true);
	}
}
