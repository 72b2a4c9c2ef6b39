/*
 * A vertex buffer object that holds one triangle as six floats, an x and a y for each of three
 * vertices, registered with SVGLoader's shared manager. update copies the caller's first six
 * floats into the native byte buffer and marks it dirty. On first use, bind generates a GL buffer
 * id and reports the load to the manager. Each call then binds that id and, if the data is dirty,
 * calls onBufferData, which is empty here, before clearing the flag.
 */
package org.andengine.extension.svg.util.render;

import android.util.Log;

import java.nio.FloatBuffer;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.svg.SVGLoader;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObject;

public class TriangleVertexBuffer extends VertexBufferObject {
    
    public static final int VERTICES_PER_TRIANGLE = 3;

    public TriangleVertexBuffer(final DrawType pDrawType) {
        
        // Capacity is 2 * 3 = 6 floats, laid out with Sprite's default vertex attributes.
        super(SVGLoader.mVertexBufferObjectManager, 2 * TriangleVertexBuffer.VERTICES_PER_TRIANGLE, pDrawType, true, Sprite.VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT);
        
        if (mVertexBufferObjectManager == null){
            Log.d(this.getClass().getSimpleName(), "NULL");
        } else Log.d(this.getClass().getSimpleName(), "NOT nnnLL");
    }

    /**
     * pBufferData must have at least six entries or an ArrayIndexOutOfBoundsException is thrown;
     * any later entries are ignored.
     */
    public synchronized void update(float[] pBufferData) {
        // A view over a byte buffer has no array, so the coordinates are gathered in a new one.
        final float[] bufferData = new float[2 * TriangleVertexBuffer.VERTICES_PER_TRIANGLE];
        bufferData[0] = pBufferData[0];
        bufferData[1] = pBufferData[1];

        bufferData[2] = pBufferData[2];
        bufferData[3] = pBufferData[3];

        bufferData[4] = pBufferData[4];
        bufferData[5] = pBufferData[5];

        // The float view shares content with the byte buffer but keeps its own position.
        FloatBuffer buff = this.mByteBuffer.asFloatBuffer();
        // Writing starts at index 0, so each update replaces the previous triangle.
        buff.position(0);
        buff.put(bufferData);
        buff.position(0);

        // Marks the data dirty so the next bind runs onBufferData again.
        super.setDirtyOnHardware();
        
    }


    public int getHeapMemoryByteSize() {
        return 0;
    }

    public int getNativeHeapMemoryByteSize() {
        return 0;
    }


    @Override
    protected void onBufferData() {
    }

    @Override
    public void bind(GLState pGLState) {
        // -1 means no GL buffer exists yet; forcing the dirty flag makes the first bind handle the
        // current data.
        if(this.mHardwareBufferID == -1) {
            this.mHardwareBufferID = pGLState.generateBuffer();
            this.mDirtyOnHardware = true;
            if (this.mVertexBufferObjectManager == null){
                Log.d("TRIANGLE","NULL");
            } else Log.d("TRIANGLE","NOT NuLL");
            // Runs once for each generated id; a null manager throws NullPointerException here.
            this.mVertexBufferObjectManager.onVertexBufferObjectLoaded(this);
        }

        pGLState.bindArrayBuffer(this.mHardwareBufferID);
        // The flag is cleared only after onBufferData, so later binds skip it until update sets it
        // again.
        if(this.mDirtyOnHardware) {
            this.onBufferData();
            this.mDirtyOnHardware = false;
        }
    }

    @Override
    public void unbind(GLState pGLState, ShaderProgram pShaderProgram) {
        // Only the shader program is unbound; the array buffer stays bound.
        pShaderProgram.unbind(pGLState);
    }

}
