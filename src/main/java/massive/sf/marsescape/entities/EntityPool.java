package massive.sf.marsescape.entities;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import massive.sf.andengine.Scene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool that delays activation and release to onUpdate, so entities are changed only in the update
 * pass and never while physics callbacks run.
 */
public abstract class EntityPool extends GenericPool implements IUpdateHandler {

    private Set<Recyclable> allocated = Collections.synchronizedSet(new HashSet<Recyclable>());    
    private Set<Recyclable> released = Collections.synchronizedSet( new HashSet<Recyclable>());    

    protected Set<Recyclable> active = Collections.synchronizedSet(new HashSet<Recyclable>());    
    
    /**
     * Scene layer the entities are attached to
     */
    private final Scene sceneLayer;


    /**
     * PhysicsWorld from which the entity will be created
     */
    private final PhysicsWorld physicsWorld;

    
    @Override
    protected void onHandleRecycleItem(Object pItem) {
	// Objects given back to the pool go through recycle, which subclasses may override.
	recycle((Recyclable)pItem);
    }

    public EntityPool(Scene srcLayer, PhysicsWorld physicsWorld){
	this.sceneLayer = srcLayer;
	this.physicsWorld = physicsWorld;
    }


    @Override
    public void onUpdate(float pSecondsElapsed) {
	// Activations are done before releases, so an object obtained and released in the same frame
	// is activated and then recycled, and ends up in the pool only.
	activatePending();
	recyclePending();
    }


    @Override
    public void reset() {
    }

    /**
     * Use this instead of obtainPoolItem() to have the Object in both active and 
     * allocated Set.
     * @return
     */
    public Recyclable obtain(){
	// Added to allocated only; it becomes active on the next onUpdate.
	Recyclable res = (Recyclable) obtainPoolItem(); 
	allocated.add(res);
	return res;
    }

    public void release(Recyclable obj){
	// Recycling is deferred to the next onUpdate; releasing the same object twice in a frame
	// counts once because the set holds it once.
	released.add(obj);
    }

    private void activatePending(){
	// The set is locked for the loop, since synchronizedSet iteration is not guarded on its own.
	synchronized(allocated){
	    for(Recyclable obj : allocated){
		obj.activate();
		active.add(obj);
	    }
	    try{
		// Removing a set from itself empties it, the same as clear.
		allocated.removeAll(allocated);
	    } catch (UnsupportedOperationException e){
		Log.e(getClass().getSimpleName(), e.getMessage(), e);
	    } catch (NullPointerException e){
		Log.e(getClass().getSimpleName(), e.getMessage(), e);
	    }
	}
    }

    private void recyclePending(){
	synchronized(released){
	    for(Recyclable obj : released){
		// Hands the object back to the pool, which calls recycle on it.
		recyclePoolItem(obj);
		active.remove(obj);
	    }

	    try{
		released.removeAll(released);
	    } catch (UnsupportedOperationException e){
		Log.e(getClass().getSimpleName(), e.getMessage(), e);
	    } catch (NullPointerException e){
		Log.e(getClass().getSimpleName(), e.getMessage(), e);
	    }
	}
    }

    /**
     * Called by the pool when an object is recycled.
     */
    protected void recycle(Recyclable r){
	r.recycle();
    }
    
    /**
     * @return the physicsWorld
     */
    public PhysicsWorld getPhysicsWorld() {
        return physicsWorld;
    }

    public Scene getSceneLayer(){
	return sceneLayer;
    }

}
