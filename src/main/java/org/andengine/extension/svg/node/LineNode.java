/*
 * Builds an SVG line element as an open path of two points, which PathNode turns into a line body
 * and a stroke with no fill.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

public class LineNode extends PathNode {

	public LineNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}
	
	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}
	
	@Override
	protected void createPath(Attributes atts) {
		List<Vector2> vertices = new ArrayList<Vector2>();
		vertices.add(new Vector2(mSVGDoc.transformToSceneX(AttributeUtil.get(atts, "x1", 0f)), mSVGDoc.transformToSceneY(AttributeUtil.get(atts, "y1", 0f))));
		// Both endpoints go through the document's scene transform so the line sits in the same
		// space as the other nodes. Missing coordinates default to 0.
		vertices.add(new Vector2(mSVGDoc.transformToSceneX(AttributeUtil.get(atts, "x2", 0f)), mSVGDoc.transformToSceneY(AttributeUtil.get(atts, "y2", 0f))));

		svgPath = new SVGPath(vertices, false);
		
	}
	
}
