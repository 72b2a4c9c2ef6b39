package massive.sf.marsescape.effect.type;

import java.util.HashSet;
import java.util.Set;

import massive.sf.marsescape.entities.burst.AimTarget;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Builds single spark particle systems that follow a parent entity, drawing sprites from a pool
 * shared by this emitter.
 */
public class SparkEmitter
{    
    /**
     * Minimum particle rate
     */
    private float rateMin = 5;
    
    /**
     * Maximum particle rate
     */
    private float rateMax = 7;
    
    /**
     * Maximum number of particles
     */
    private int maxParticles = 1;
    
    /**
     * The base relative scale of the sparks, randomized per spawn.
     */
    private float baseScale = 0.4f;
    
    /**
     * Context to add sparks onto
     */
    private final GameScene scene;
    
    /**
     * Pool of sparks to reuse
     */
    private final SpinParticlePool sparkPool;
    
    public SparkEmitter(GameScene scene)
    {
        this.scene = scene;
        this.sparkPool = new SpinParticlePool();
    }

    /**
     * Pool of particles to reuse
     */
    public class SpinParticlePool extends GenericPool
    {
        @Override
        protected Object onAllocatePoolItem()
        {
            return createSprite();
        }        
    
        protected Sprite createSprite()
        {   
            // Position is set when the sprite is obtained
            Sprite sprite = new Sprite(
                0, 0, 
                scene.getTextures().get("spinparticle.png"), 
                    scene.getVertexBufferObjectManager());
            
            return sprite;
        }
    }
    
    /**
     * Entity factory handing out sprites from the spark pool for a single spawn
     */
    public class SparkPool implements IEntityFactory
    {
        /**
         * Set of sprites currently in use.
         */
        private final Set<Sprite> activeSprites = new HashSet<>();
        
        @Override
        public IEntity create(float x, float y)
        {           
            return this.obtainSprite(x, y);
        }
        
        /**
         * Obtains a sprite from the spark pool, placed at the given position and partly transparent.
         * 
         * @return A ready-to-use sprite.
         */
        public Sprite obtainSprite(float x, float y)
        {
            Sprite sprite = (Sprite)sparkPool.obtainPoolItem();
            sprite.setPosition(x, y);
            sprite.setAlpha(0.8f);
            
            activeSprites.add(sprite);
            
            return sprite;
        }
        
        /**
         * Returns the sprites in use to the spark pool.
         */
        public void recycle()
        {    
            // The set is not cleared, so a second recycle returns the same sprites to the pool
            // again.
            for (Sprite sprite : activeSprites)
            {
                sparkPool.recyclePoolItem(sprite);
            }
        } 
    }
    
    public void spawn(IEntity parent, float x, float y, float[] velocityBounds)
    {
        // The target follows the parent entity, offset by (x, y).
        AimTarget target = new AimTarget(null, 0f, 0f);
        target.setTarget(parent);
        target.setOffsetX(x);
        target.setOffsetY(y);
        
        final SparkPool pool = new SparkPool();
        final ParticleSystem<Sprite> spark = new ParticleSystem<>(
            pool, target, 
            this.rateMin, this.rateMax, this.maxParticles);
        
        // Scale is baseScale times a factor in [0.7, 1.3), which gives roughly 0.28 to 0.52.
        float scale = (float)(this.baseScale * (0.7f + (Math.random() * 0.6f)));
        
        // velocityBounds must hold at least four values; a shorter array throws.
        spark.addParticleInitializer(new VelocityParticleInitializer(
                velocityBounds[0], velocityBounds[1], velocityBounds[2], velocityBounds[3]));                    
        
        float fadeIn = 0.2f;
        float fadeOut = 0.5f;
        float blendEnd = 0.8f;
        
        spark.addParticleInitializer(new ExpireParticleInitializer(fadeIn, fadeOut));
        spark.addParticleModifier(new RotationParticleModifier(0, scale, 0, 360f));
        
        // The lifespan in seconds equals the scale, so larger sparks last longer. A scale of 0.4
        // gives a 0.4 second lifespan.
        float lifespan = scale;
        
        // Runs from blendEnd down to 0, starting at 20% of the scale and ending at the lifespan;
        // with a scale of 0.4 that is from 0.08 to 0.4.
        spark.addParticleModifier(new AlphaParticleModifier(
                scale * 0.2f, lifespan, blendEnd, 0));
        
        scene.attachChild(spark);
        
        // Fires at 120% of the lifespan, so with 0.4 that is 0.48 seconds, leaving time for the
        // last modifier to finish.
        this.scene.registerUpdateHandler(new TimerHandler(
            lifespan * 1.2f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler handler)
            {           
                // Sparks attach to the scene even though they follow the parent, so they are
                // detached from the scene.
                spark.detachSelf();
                
                pool.recycle();
                
                scene.sortChildren();
                // Like the effect timers, this handler removes itself once it has fired.
                scene.unregisterUpdateHandler(handler);
            }
        }));            
    }
}
