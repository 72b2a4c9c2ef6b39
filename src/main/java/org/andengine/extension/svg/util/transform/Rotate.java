/*
 * Rotates a TransformDoc by pRotation around a pivot converted with
 * SVGMathUtils.PointToObjectWorld. Its position is moved around that pivot, and the angle is added
 * to its current rotation, so repeated calls add up.
 */
package org.andengine.extension.svg.util.transform;

import org.andengine.util.math.MathUtils;
import org.andengine.extension.svg.util.math.SVGMathUtils;

public final class Rotate {

    public final static void transformDoc(TransformDoc doc, float pRotation, float pX, float pY) {
        final float pivot[] = SVGMathUtils.PointToObjectWorld(doc, new float[] {pX, pY});
        final float newPos[] = MathUtils.rotateAroundCenter(new float[] {doc.getX(), doc.getY()}, pRotation, pivot[0], pivot[1]);
        doc.setPosition(newPos[0], newPos[1]);
        doc.setRotation(doc.getRotation() + pRotation);
    }
}
