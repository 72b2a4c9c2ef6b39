package org.andengine.extension.svg.util.render;

import org.andengine.c.e.b;
import org.andengine.opengl.b.b_2;
import org.andengine.opengl.d.c;

public class TriangleShape extends b {

    private final TriangleVertexBuffer mVertexBuffer = new TriangleVertexBuffer(org.andengine.opengl.d.a_2.STATIC);

    /**
     * Only the side length is used, for both width and height; pX and p are ignored.
     */
    public TriangleShape(final float pX, final float pSide, final float[] p) {
        super(pSide,pSide,b_2.a());
            
    }
    
    @Override
    public c getVertexBufferObject() {
        return this.mVertexBuffer;
    }

    @Override
    protected void preDraw(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.preDraw(pGLState, pCamera);
    }

    /**
     * Always reports no collision.
     */
    public boolean collidesWith(org.andengine.c.e.a_2 pOtherShape) {
        return false;
    }

    @Override
    public boolean contains(float pX, float pY) {
        return false;
    }

    /**
     * Vertices come from the buffer's update call, so nothing is recomputed here.
     */
    @Override
    protected void onUpdateVertices() {
    }


}
