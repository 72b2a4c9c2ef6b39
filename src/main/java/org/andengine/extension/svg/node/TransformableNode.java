/*
 * Base for SVG nodes that carry a transform: create combines the element's transform attribute,
 * empty when absent, with the parent group's TransformDoc.
 */
package org.andengine.extension.svg.node;

import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.SVGTransform;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;

/**
 * Composes the element's own "transform" onto the transform of its parent group.
 */
public abstract class TransformableNode extends BaseNode {

	/**
	 * Null until create runs; RectNode calls it while building its shape, so create must come
	 * first.
	 */
	protected TransformDoc mTransformation;

	public TransformableNode(SVGDoc pSVGDoc) {
		super(pSVGDoc);
	}

	public void create(Attributes atts, TransformDoc pTransformDoc) {
		mTransformation = new SVGTransform(AttributeUtil.get(atts, "transform", ""), pTransformDoc).getDoc();
	}
}
