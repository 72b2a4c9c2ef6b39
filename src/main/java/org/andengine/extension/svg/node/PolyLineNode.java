package org.andengine.extension.svg.node;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

import org.andengine.d.AttributeUtil;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGPath;
import org.andengine.extension.svg.util.parser.ParserUtil;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.xml.sax.Attributes;

/**
 * Open polyline from the "points" attribute; coordinates are used without the scene transform
 * other nodes apply.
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
		// Points are parsed as given, without transformToSceneX/Y.
		List<Vector2> vertices = ParserUtil.createVectorList(AttributeUtil.get(atts, "points"));
		
		svgPath = new SVGPath(vertices, false);
	}

}
