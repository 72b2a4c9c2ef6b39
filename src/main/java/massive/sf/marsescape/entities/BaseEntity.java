/*
 * Abstract base for pooled game objects. It keeps the pool that owns the entity, the entity's
 * shape, physics body and connector, an active flag, and a stored position that subclasses fill in
 * when they activate.
 */
package massive.sf.marsescape.entities;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public abstract class BaseEntity implements Recyclable{

    protected boolean active = false;
    protected Shape sprite;
    protected Body body;
    protected PhysicsConnector physicsConnector;

    protected final EntityPool pool;
    
    protected float posX;
    protected float posY;

    public BaseEntity(EntityPool sourcePool){
	pool = sourcePool;
    }
    
    
    /**
     * Recycling is only a synchronized call to deactivate, so each subclass decides what gets torn
     * down.
     */
    @Override
    public synchronized void recycle(){
	deactivate();
    }
 
    public float getPosX(){
	return posX;
    }
    
    public void setPosX(float x){
	posX = x;
    }
    
    public float getPosY(){
	return posY;
    }
    
    public void setPosY(float y){
	posY = y;
    }
    
    public Shape getSprite(){
	return sprite;
    }
}
