package massive.sf.marsescape.effect.type;

import java.util.HashMap;

import massive.sf.marsescape.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Holds the sprite pools and the registered effects, and plays effects by type.
 */
public class EffectManager
{       
    /**
     * Sprite pools, one for each texture
     */
    protected final HashMap<String, SpritePool> pools = new HashMap<>();
        
    /**
     * Map of registered effect types to their implementations.
     */                    
    protected final HashMap<EffectType, BaseEffect> effects = new HashMap<>();    
    
    /**
     * Scene this will be added to
     */
    protected final GameScene scene;
    
    /**
     * Texture regions needed for creating sprites
     */
    protected final HashMap<String, TextureRegion> textures;
    
    /**
     * Creates the manager for the given scene, taking the scene's loaded textures.
     * 
     * @param scene     The scene this will display on
     */
    public EffectManager(GameScene scene)
    {
        // The texture map is read once here; loadTextures looks up regions in it later, during
        // init.
        this.scene = scene;
        this.textures = scene.getTextures();
    }
    
    /**
     * Initializes the sprite pools and registers the effects.
     */
    public void init()
    {
        // Pools must exist before the factory registers effects, because every play looks up a
        // pool by texture name.
        loadTextures();
        
        EffectFactory factory = new EffectFactory(this);
        factory.registerEffects();
    }
    
    /**
     * Creates a sprite pool for each texture used by the effects.
     */
    protected void loadTextures()
    {
        // Every textureName used in EffectFactory has to appear in this list.
        String[] textureNames = new String[] {
            "redflare.png",
            "redexplosion.png",
            "blueflare.png",
            "blueexplosion.png",
            "debris.png",
            "rocketsmoke.png",
            "spinparticle.png",
            "splitter.png",
            "smokenew.png"
        };
         
        // Prepare sprite pools for each texture
        for (int i = 0; i < textureNames.length; i++)
        {
            // A texture name absent from the scene's map still gets a pool, but with a null
            // region.
            SpritePool pool = new SpritePool(
                    this.textures.get(textureNames[i]), this.scene, textureNames[i]);                                    
            this.pools.put(textureNames[i], pool);           
        }
    }
    
    /**
     * Plays the effect of the given type at the provided point, on this manager's scene.
     * 
     * @param type  Type of the registered effect to be played
     * @param x
     * @param y
     */
    public void play(final EffectType type, final float x, final float y)
    {      
        play(type, x, y, this.scene); 
    }

    /**
     * Plays the effect of the given type at the provided point, on the provided parent.
     * 
     * @param type   Type of the registered effect to be played
     * @param x
     * @param y
     * @param parent The entity to add this to
     */
    public void play(
            final EffectType type, 
            final float x, final float y, final IEntity parent)
    {           
        // A type with no registered effect returns null from the map, and the next line then
        // throws a NullPointerException.
        BaseEffect effect = this.effects.get(type);
        effect.play(x, y, parent);
    }
    
    /**
     * Returns all sprites in use by the effects to their pools.
     */
    public void reset()
    {
        SpriteRecycler.recycleAll();
    }    
}
