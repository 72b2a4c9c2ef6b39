/*
 * A Shape pSide wide and pSide high, drawn with the position-color shader and backed by its own
 * six-float TriangleVertexBuffer. It reports no collisions and contains no point. Its vertex
 * update writes nothing, so the buffer holds whatever was last passed to the buffer's update
 * method.
 */
package org.andengine.extension.svg.util.render;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.shader.PositionColorShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.IVertexBufferObject;

public class TriangleShape extends Shape {

    /**
     * Created with the object, with a STATIC draw type; the buffer's constructor reads SVGLoader's
     * shared manager.
     */
    private final TriangleVertexBuffer mVertexBuffer = new TriangleVertexBuffer(DrawType.STATIC);

    public TriangleShape(final float pX, final float pSide, final float[] p) {
        super(pSide,pSide,PositionColorShaderProgram.getInstance());
            
    }
    
    @Override
    public IVertexBufferObject getVertexBufferObject() {
        return this.mVertexBuffer;
    }

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
    }

    public boolean collidesWith(IShape pOtherShape) {
        return false;
    }

    @Override
    public boolean contains(float pX, float pY) {
        return false;
    }

    /**
     * Left empty, so changes to position or size never reach the vertex buffer.
     */
    @Override
    protected void onUpdateVertices() {
    }


}
