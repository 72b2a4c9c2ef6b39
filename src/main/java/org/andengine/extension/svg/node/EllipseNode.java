/*
 * Builds an ellipse element as a closed polygon path, so PathNode gives it a fill and a
 * triangulated body.
 */
package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.math.Ellipse;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

public class EllipseNode extends PathNode {

	public EllipseNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}
	
	@Override
	public void create(Attributes atts, TransformDoc pTransformDoc) {
		super.create(atts, pTransformDoc);		
	}
	
	@Override
	protected void createPath(Attributes atts) {
		ArrayList<Vector2> vertices = new ArrayList<Vector2>();
		// Uses separate radii rx and ry around the center in scene coordinates, with 4 segments
		// unless andengine-curvesegments sets another count, and a full 0 to 360 degree sweep.
		Ellipse.ellipse(vertices,
				AttributeUtil.get( atts, "andengine-curvesegments", 4 ),
				new Vector2(mSVGDoc.transformToSceneX(AttributeUtil.get(atts, "cx", 0f)), mSVGDoc.transformToSceneY(AttributeUtil.get(atts, "cy", 0f ) ) ),
				AttributeUtil.get(atts, "rx", 0f ),
				AttributeUtil.get(atts, "ry", 0f ),
				0,
				0,
				360 );
		
		svgPath = new SVGPath(vertices, true);
	}

}
