package org.andengine.extension.svg;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.util.texture.TextureHolder;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Root entity of a loaded SVG document. It stays at (0,0) unscaled, so its children are placed in
 * scene coordinates: x as in the SVG, y flipped with the document height (scene y points up).
 */
public class SVGDoc extends Entity {

	/**
	 * Indexed by the textureOption given to createTexture, so only 0 to 3 are valid; any other
	 * value throws.
	 */
	private static final TextureOptions[] TEXTURE_OPTIONS = { TextureOptions.BILINEAR_PREMULTIPLYALPHA, TextureOptions.BILINEAR, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA, TextureOptions.DEFAULT };

	public static VertexBufferObjectManager vbom;

	public Context mContext;
	public PhysicsWorld mPhysicsWorld;
	public TextureManager mTextureManager;

	private float mSvgWidth;
	private float mSvgHeight;
	private final HashMap<String, SVGElement> mElements = new HashMap<String, SVGElement>();
	private final HashMap<String, TextureHolder> mTextures = new HashMap<String, TextureHolder>();

	public SVGDoc(Context pContext, PhysicsWorld pPhysicsWorld, TextureManager pTextureManager) {
		mContext = pContext;
		mPhysicsWorld = pPhysicsWorld;
		mTextureManager = pTextureManager;
	}

	public float transformToSceneX(float svgX) {
		return svgX;
	}

	public float transformToSceneY(float svgY) {
		// With height 480, SVG y 100 becomes scene y 380. Until the svg element sets the height it
		// is 0, and every y is just negated.
		return mSvgHeight - svgY;
	}

	/**
	 * Registers the element under its id (unnamed ones are not kept) and attaches its shape.
	 */
	public void addElement(String id, IEntity shape, Body body) {
		// An element with a repeated id replaces the earlier map entry, but both shapes stay
		// attached.
		if (id != null) {
			mElements.put(id, new SVGElement(shape, body));
		}
		if (shape != null) {
			attachChild(shape);
		}
	}

	public SVGElement getElement(String id) {
		return mElements.get(id);
	}

	public void removeIEntity(IEntity entity) {
		detachChild(entity);
	}

	/**
	 * One atlas per image and texture option, sized to the image (read from the PNG header).
	 */
	public TextureHolder createTexture(String refId, int textureOption) {
		TextureHolder holder = mTextures.get(refId);
		if (holder == null) {
			holder = new TextureHolder();
			mTextures.put(refId, holder);
		}
		// There is one atlas per image and option pair; a repeated request reuses it.
		if (holder.getTexture(textureOption) == null) {
			int w = 1, h = 1;
			try (DataInputStream in = new DataInputStream(mContext.getAssets().open(refId))) {
				// The 8-byte PNG signature and the IHDR length and type come first. Width and
				// height follow as big-endian ints.
				in.skipBytes(16);
				w = in.readInt();
				h = in.readInt();
			} catch (IOException ex) {
				// On a read error the failure is only logged, and the atlas is made 1x1.
				Debug.e(ex);
			}
			holder.mTextures.put(textureOption, new BitmapTextureAtlas(mTextureManager, w, h, TEXTURE_OPTIONS[textureOption]));
		}
		return holder;
	}

	/**
	 * Loads the atlases made by createTexture; their regions exist once the document is parsed.
	 */
	void loadTextures() {
		// Must run only after parsing, once all createTexture calls are done; SVGLoader calls it
		// at the end of loadFromAsset.
		for (TextureHolder holder : mTextures.values()) {
			for (BitmapTextureAtlas atlas : holder.mTextures.values()) {
				atlas.load();
			}
		}
	}

	public float getSvgWidth() {
		return mSvgWidth;
	}

	public void setSvgWidth(float pSvgWidth) {
		mSvgWidth = pSvgWidth;
	}

	public void setSvgHeight(float pSvgHeight) {
		mSvgHeight = pSvgHeight;
	}

	public boolean getDebug() {
		return false;
	}

	public boolean getDebugFill() {
		return true;
	}

	public float[] getDebugFillColor() {
		return new float[] { 1, 0, 0 };
	}

	public float getDebugFillAlpha() {
		return 0.5f;
	}

	public boolean getDebugLine() {
		return true;
	}

	public float[] getDebugLineColor() {
		return new float[] { 1, 1, 1 };
	}

	public float getDebugLineAlpha() {
		return 1;
	}

	public float getDebugLineWidth() {
		return 1;
	}

	public boolean getLineAntiAlias() {
		return false;
	}

	public static class SVGElement {
		private final IEntity mShape;
		private final Body mBody;

		SVGElement(IEntity pShape, Body pBody) {
			mShape = pShape;
			mBody = pBody;
		}

		public IEntity getShape() {
			return mShape;
		}

		public Body getBody() {
			return mBody;
		}
	}
}
