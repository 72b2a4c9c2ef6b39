package massive.sf.andengine;

import org.andengine.entity.shape.Shape;

/**
 * Base for an entity with fixed width and height; the entity stays null until initEntity is
 * called.
 */
abstract public class EntityShape {
    protected final Scene scene;
    protected Shape entity;
    protected float scale=1;
    protected final float width,height;
    public EntityShape(float width,float height,Scene scene){
        this.scene = scene;
        this.width=width;
        this.height=height;
    }
    /**
     * The scale is set after the delegating constructor, replacing the default of 1.
     */
    public EntityShape(float width,float height,float scale,Scene scene){
        this(width,height,scene);
        this.scale=scale;
    }
    /**
     * Subclasses may build on the entity afterwards, so it is assigned before anything else reads
     * it.
     */
    public void initEntity() throws Exception {
        entity=buildEntity(width,height,scale);
    }
    public Shape getEntity() {
        return entity;
    }

    public Scene getScene() {
        return scene;
    }

    protected abstract Shape buildEntity(float width,float height,float scale);
}
