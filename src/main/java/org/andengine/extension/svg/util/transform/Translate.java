/*
 * Moves a TransformDoc by an offset multiplied by its current scale: an offset of 10 at scale 2
 * moves it 20.
 */
package org.andengine.extension.svg.util.transform;

public final class Translate {

    public static final void transformDoc(TransformDoc doc, float translateX, float translateY) {
        doc.setPosition(doc.getX()+translateX*doc.getScaleX(), doc.getY()+translateY*doc.getScaleY());
    }
}
