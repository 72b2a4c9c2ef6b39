package massive.sf.marsescape.effect.type;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.sprite.Sprite;

/**
 * Entity factory for short-lived sprites.  Takes its sprites from a pool, keeps track of them
 * and returns them all to the pool when recycled.
 */
public class SpriteRecycler implements IEntityFactory
{
    /**
     * All recyclers created so far
     */
    private static Set<SpriteRecycler> allPools = new HashSet<>();
    
    /**
     * Set of sprites currently in use by this recycler.
     */
    protected Set<Sprite> activeSprites = new HashSet<>();
    
    /**
     * The managed pool we're transferring sprites to/from.
     */
    protected final SpritePool pool;
    
    /**
     * Creates a new recycler taking its sprites from the given pool.
     * 
     * @param pool    The pool sprites are obtained from and returned to
     */
    public SpriteRecycler(SpritePool pool)
    {
        this.pool = pool;
        // Recyclers are added here and removed again once they recycle.
        SpriteRecycler.allPools.add(this);
    }        
    
    @Override
    public IEntity create(float x, float y)
    {       
        return this.obtainSprite(x, y);
    }
    
    /**
     * Obtains a sprite from the pool and places it at the given position.
     * 
     * @return A ready-to-use sprite.
     */
    public Sprite obtainSprite(float x, float y)
    {
        // The sprite is remembered so it can be recycled; a sprite handed out here but never
        // recycled stays in this set.
        Sprite sprite = (Sprite)this.pool.obtainPoolItem();
        sprite.setPosition(x, y);
        
        activeSprites.add(sprite);
        
        return sprite;
    }
    
    /**
     * Returns all sprites in use to the pool.
     */
    public void recycle()
    {    
        // A second call finds the set empty, because it is cleared below, so no sprite gets
        // returned twice.
        for (Sprite sprite : activeSprites)
        {
            this.pool.recycleSprite(sprite);
        }
        
        activeSprites.clear();
        SpriteRecycler.allPools.remove(this);
    }    
    
    /**
     * Recycles the sprites of all created recyclers.
     */
    public static void recycleAll()
    {
        for (SpriteRecycler recycler : new HashSet<>(SpriteRecycler.allPools))
        {
            // Recycles sprites even for effects still on screen, so any pool item handed out
            // afterwards may still be attached elsewhere.
            recycler.recycle();
        }
    }
}
