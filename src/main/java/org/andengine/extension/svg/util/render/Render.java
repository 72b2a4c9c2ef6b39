/*
 * Turns an array of points into a polyline of AntiAliasLine children attached to an entity. It
 * adds one segment for each consecutive pair of points, and optionally a closing segment from the
 * last point back to the first. lineRender subtracts the entity's position from every point, so
 * points given in the parent's coordinates keep their place once they are attached. lineRenderRel
 * uses the points as they are, as coordinates local to the entity. Every segment gets the same
 * color, alpha and anti-alias flag.
 */
package org.andengine.extension.svg.util.render;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.extension.svg.util.primitives.AntiAliasLine;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Render {

    public final static void lineRender(Vector2 vectorPoints[], Shape entity, float rgb[], float alpha, float lineWidth, boolean antiAlias, boolean connectLastPoint, VertexBufferObjectManager vertexBufferObjectManager){
        /* Create the path */
        int i = 0;
        // n points give n-1 segments; an array with one point or none gives no segments here.
        for (i = 1; i < vectorPoints.length; i++) {
            // An entity at (10, 20) and a point at (15, 30) give a local endpoint of (5, 10).
            AntiAliasLine tmpLine = new AntiAliasLine(vectorPoints[i-1].x - entity.getX(), vectorPoints[i-1].y - entity.getY(), vectorPoints[i].x - entity.getX(), vectorPoints[i].y - entity.getY(),lineWidth);    
            tmpLine.setAntiAlias(antiAlias);
            // rgb must hold at least three entries; alpha comes separately.
            tmpLine.setColor(rgb[0],rgb[1],rgb[2],alpha);
            entity.attachChild(tmpLine);
        }
        // The closing segment reads index length-1, so an empty array throws
        // ArrayIndexOutOfBoundsException, and a single point gives a zero-length line.
        if (connectLastPoint) {
            AntiAliasLine tmpLine = new AntiAliasLine(vectorPoints[vectorPoints.length-1].x - entity.getX(),vectorPoints[vectorPoints.length-1].y - entity.getY(), vectorPoints[0].x - entity.getX(), vectorPoints[0].y - entity.getY(),lineWidth);
            tmpLine.setAntiAlias(antiAlias);
            tmpLine.setColor(rgb[0],rgb[1],rgb[2],alpha);
            entity.attachChild(tmpLine);
        }
    }

    public final static void lineRenderRel(Vector2 vectorPoints[], IEntity entity, float rgb[], float alpha, float lineWidth, boolean antiAlias, boolean connectLastPoint){
        /* Create the path */
        int i = 0;
        // Same loop as lineRender, but with no position offset, so the points must already be
        // local to the entity.
        for (i = 1; i < vectorPoints.length; i++) {
            AntiAliasLine tmpLine = new AntiAliasLine(vectorPoints[i-1].x, vectorPoints[i-1].y, vectorPoints[i].x, vectorPoints[i].y,lineWidth);    
            tmpLine.setAntiAlias(antiAlias);
            tmpLine.setColor(rgb[0],rgb[1],rgb[2],alpha);
            entity.attachChild(tmpLine);
        }
        if (connectLastPoint) {
            AntiAliasLine tmpLine = new AntiAliasLine(vectorPoints[vectorPoints.length-1].x,vectorPoints[vectorPoints.length-1].y, vectorPoints[0].x, vectorPoints[0].y,lineWidth);
            tmpLine.setAntiAlias(antiAlias);
            tmpLine.setColor(rgb[0],rgb[1],rgb[2],alpha);
            entity.attachChild(tmpLine);
        }
    }

}
