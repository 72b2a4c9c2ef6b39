/*
 * Base for scene objects that store a position, scale and owning scene when constructed. Their
 * display shape is built later, when initEntity calls the subclass's buildEntity.
 */
package massive.sf.andengine;

import org.andengine.entity.shape.Shape;

abstract public class EntityShape {
    protected final Scene scene;
    protected Shape entity;
    /**
     * Stays 1 when the constructor without scale is used.
     */
    protected float scale=1;
    protected final float x,y;
    public EntityShape(float x,float y,Scene scene){
        this.scene = scene;
        this.x=x;
        this.y=y;
    }
    public EntityShape(float x,float y,float scale,Scene scene){
        this(x,y,scene);
        this.scale=scale;
    }
    public void initEntity() throws Exception {
        entity=buildEntity(x,y,scale);
    }
    /**
     * Null until initEntity has run.
     */
    public Shape getEntity() {
        return entity;
    }

    public Scene getScene() {
        return scene;
    }

    protected abstract Shape buildEntity(float x,float y,float scale);
}
