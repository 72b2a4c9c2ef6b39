/*
 * A Line that also stores an anti-alias flag for callers to set and read. Its preDraw only defers
 * to Line, so the flag has no effect on drawing inside this class.
 */
package org.andengine.extension.svg.util.primitives;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Line;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.opengl.util.GLState;

public class AntiAliasLine  extends Line {
	private boolean mAntiAlias = false;
	public AntiAliasLine(final float pX1, final float pY1, final float pX2, final float pY2) {
        // Passes no vertex buffer object manager to Line.
        super(pX1,pY1,pX2,pY2,null);
	}
	
	public AntiAliasLine(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
        // Takes the vertex buffer object manager from SVGLoader's static field rather than from a
        // parameter.
        super(pX1,pY1,pX2,pY2,SVGLoader.mVertexBufferObjectManager);
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
			super.preDraw(pGLState, pCamera);	
	}

	public void setAntiAlias (boolean aa){
		this.mAntiAlias = aa;
	}

	public boolean getAntiAlias(){
		return this.mAntiAlias;
	}
}
