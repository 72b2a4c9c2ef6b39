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
 * Closed polygon from "points", so it gets a fill and a triangulated body; coordinates are mapped
 * to scene coordinates like the other nodes.
 */
public class PolygonNode extends PathNode {

	public PolygonNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}
	
	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}
	
	@Override
	protected void createPath(Attributes atts) {
		List<Vector2> vertices = ParserUtil.createVectorList(AttributeUtil.get(atts, "points"));
		for (Vector2 v : vertices) {
			v.set(mSVGDoc.transformToSceneX(v.x), mSVGDoc.transformToSceneY(v.y));
		}
		
		// true closes the path, joining the last point back to the first.
		svgPath = new SVGPath(vertices, true);
	}

}
