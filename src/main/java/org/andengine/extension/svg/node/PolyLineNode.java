/*
 * Builds an open path from the points list, which PathNode strokes and turns into a line body
 * without a fill.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.parser.ParserUtil;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

/**
 * Open polyline from the "points" attribute, mapped to scene coordinates like the other nodes.
 */
public class PolyLineNode extends PathNode {

	public PolyLineNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}
	
	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}
	
	@Override
	protected void createPath(Attributes atts) {
		// Each parsed vector is changed in place to scene coordinates before the open path is
		// built from the same list.
		List<Vector2> vertices = ParserUtil.createVectorList(AttributeUtil.get(atts, "points"));
		for (Vector2 v : vertices) {
			v.set(mSVGDoc.transformToSceneX(v.x), mSVGDoc.transformToSceneY(v.y));
		}
		
		svgPath = new SVGPath(vertices, false);
	}

}
