package org.andengine.extension.svg;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.svg.node.CircleNode;
import org.andengine.extension.svg.node.EllipseNode;
import org.andengine.extension.svg.node.LineNode;
import org.andengine.extension.svg.node.PathNode;
import org.andengine.extension.svg.node.PolyLineNode;
import org.andengine.extension.svg.node.PolygonNode;
import org.andengine.extension.svg.node.RectNode;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.AttributeUtil;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX-parses an SVG asset into the document: groups keep a stack of transforms, each element is
 * built by its node and then handed to the handler.
 */
public class SVGLoader extends DefaultHandler {

	/**
	 * Static because the nodes read it from here; a second loader overwrites it for all of them.
	 */
	public static VertexBufferObjectManager mVertexBufferObjectManager;

	private final SVGDoc mSVGDoc;
	private final ISVGHandler mHandler;
	private final ArrayDeque<TransformDoc> mTransforms = new ArrayDeque<TransformDoc>();

	public SVGLoader(SVGDoc pSVGDoc, ISVGHandler pHandler, VertexBufferObjectManager pVertexBufferObjectManager) {
		mSVGDoc = pSVGDoc;
		mHandler = pHandler;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void loadFromAsset(String pAssetPath) throws SVGLoadException {
		try (InputStream in = mSVGDoc.mContext.getAssets().open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, this);
		} catch (IOException | SAXException | ParserConfigurationException ex) {
			throw new SVGLoadException(pAssetPath, ex);
		}
		// Textures load only after a full parse. A parse failure throws first, so none are loaded.
		mSVGDoc.loadTextures();
	}

	private static String name(String localName, String qName) {
		// Uses localName when the parser gives one; otherwise it strips any prefix, so "svg:rect"
		// is handled as "rect".
		return localName.length() > 0 ? localName : qName.substring(qName.indexOf(':') + 1);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) {
		String name = name(localName, qName);
		// Read before any push, so a g composes onto its parent's transform and an element uses
		// its enclosing group's transform.
		TransformDoc top = mTransforms.peek();
		// Unknown elements are ignored, but their children are still visited.
		switch (name) {
		case "svg":
			mSVGDoc.setSvgWidth(AttributeUtil.get(atts, "width", 0f));
			mSVGDoc.setSvgHeight(AttributeUtil.get(atts, "height", 0f));
			// The root pushes an untransformed doc, so top is non-null for everything inside svg.
			mTransforms.push(new SVGTransform().getDoc());
			break;
		case "g":
			mTransforms.push(new SVGTransform(AttributeUtil.get(atts, "transform", ""), top).getDoc());
			break;
		case "path":
			PathNode path = new PathNode(mSVGDoc);
			path.create(atts, top);
			mHandler.onSVGPath(mSVGDoc, path, atts);
			break;
		case "rect":
			RectNode rect = new RectNode(mSVGDoc);
			rect.create(atts, top);
			mHandler.onSVGRect(mSVGDoc, rect, atts);
			break;
		case "circle":
			// Circles and the other shapes below are built but not reported to the handler.
			new CircleNode(mSVGDoc).create(atts, top);
			break;
		case "ellipse":
			new EllipseNode(mSVGDoc).create(atts, top);
			break;
		case "line":
			new LineNode(mSVGDoc).create(atts, top);
			break;
		case "polyline":
			new PolyLineNode(mSVGDoc).create(atts, top);
			break;
		case "polygon":
			new PolygonNode(mSVGDoc).create(atts, top);
			break;
		case "image":
			mHandler.onSVGImage(mSVGDoc, atts, new SVGTransform(AttributeUtil.get(atts, "transform", ""), top).getDoc());
			break;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = name(localName, qName);
		// Only svg and g push, so only they pop; this keeps the stack depth in step with the
		// nesting.
		if (name.equals("svg") || name.equals("g")) {
			mTransforms.pop();
		}
	}
}
