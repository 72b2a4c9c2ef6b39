package org.andengine.extension.svg;

import org.andengine.extension.svg.node.PathNode;
import org.andengine.extension.svg.node.RectNode;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.xml.sax.Attributes;

/**
 * Called by SVGLoader after a node has been built from its element.
 */
public interface ISVGHandler {

	/**
	 * No node is built for an image: the handler gets only the attributes and the composed
	 * transform.
	 */
	public void onSVGImage(SVGDoc pSvgDocument, Attributes pAttributes, TransformDoc pSvgImageTransformation);

	public void onSVGPath(SVGDoc pSvgDocument, PathNode pSvgPathNode, Attributes pAttributes);

	public void onSVGRect(SVGDoc pSvgDocument, RectNode pSvgRectNode, Attributes pAttributes);
}
