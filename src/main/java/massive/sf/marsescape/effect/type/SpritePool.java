package massive.sf.marsescape.effect.type;

import massive.sf.andengine.Scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Basic SpritePool, creates sprites using the given texture region.
 */
public class SpritePool extends GenericPool
{
    /**
     * The texture region this pool will use to generate sprites
     */
    protected final TextureRegion textureRegion;
    
    /**
     * The scene providing the vertex buffer manager for created sprites.
     */
    protected final Scene scene;
    
    /**
     * Creates a sprite based pool, with the given texture region.
     * 
     * @param textureRegion The texture region to be used to generate sprites
     * @param scene         The scene providing the vertex buffer manager
     */
    public SpritePool(TextureRegion textureRegion, Scene scene)
    {
        this.textureRegion = textureRegion;
        this.scene = scene;
    }
    
    /**
     * textureName is not stored.
     */
    public SpritePool(TextureRegion textureRegion, Scene scene, String textureName)
    {
        this(textureRegion, scene);
    }
    
    /**
     * Post-processing hook, does nothing by default.  May be overridden to provide 
     * default fields or update behavior.
     * 
     * @param sprite
     */
    protected void initSprite(Sprite sprite)
    {
        
    }
    
    @Override
    protected Object onAllocatePoolItem()
    {
        // Runs only when the pool has no free item to hand out.
        return this.createSprite();
    }
    
    protected Sprite createSprite()
    {   
        // Position is set by the recycler when the sprite is obtained
        Sprite sprite = new Sprite(
            0, 0, 
            this.textureRegion, this.scene.getVertexBufferObjectManager());
        
        initSprite(sprite);
        
        return sprite;
    }
    
    /**
     * Returns a sprite to the pool.
     * 
     * @param sprite
     */
    public synchronized void recycleSprite(Sprite sprite)
    {
        // Synchronized, so recycling from several recyclers stays serialized on this pool.
        super.recyclePoolItem(sprite);
    }

    @Override
    public void recyclePoolItem(Object pObject)
    {
        this.recycleSprite((Sprite)pObject);
    }
}
