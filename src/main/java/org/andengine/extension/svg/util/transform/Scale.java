/*
 * Multiplies a TransformDoc's scale by the given factors, so calls compound: 2 then 3 gives 6.
 */
package org.andengine.extension.svg.util.transform;

public final class Scale {

    public final static void transformDoc(TransformDoc doc, float pScaleX, float pScaleY) {
        doc.setScale(doc.getScaleX()*pScaleX, doc.getScaleY()*pScaleY);
    }
}
