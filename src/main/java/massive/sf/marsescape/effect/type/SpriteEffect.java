package massive.sf.marsescape.effect.type;

import massive.sf.marsescape.vehicle.tuning.BaseTuning;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;

/**
 * Represents a single component of a particle effect. Subclasses supply the emitter and the
 * particle modifiers; the sprites are taken from a SpriteRecycler.
 *
 * @param <T> Tuning type of the effect
 */
public abstract class SpriteEffect<T extends BaseTuning> extends BaseEffect
{   
    protected final T config;
    
    public SpriteEffect(EffectManager manager, T config)
    {
        super(manager);       
        this.config = config;
    }
    
    protected SpriteRecycler newPool()
    {
        return new SpriteRecycler(manager.pools.get(this.config.textureName));
    }
    
    abstract protected IParticleEmitter createMotion(float x, float y);
    abstract protected void addInitialModifiers(final ParticleSystem<Sprite> sprite);
    abstract protected void addFinalModifiers(final ParticleSystem<Sprite> sprite);
    
    /**
     * Uses a fresh TimerHandler per play, so each particle system is detached on its own schedule
     * even when plays overlap.
     */
    protected void scheduleDetach(final ParticleSystem<Sprite> sprite, final IEntity parent, 
            final SpriteRecycler recycler)
    {
        // Detach the particle system once the effect's duration has passed.
        this.manager.scene.registerUpdateHandler(new TimerHandler(
                this.config.duration + 0.1f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler handler)
            {            
                // Runs 0.1 seconds after the configured duration, so with a duration of 0.25 the
                // detach happens at 0.35 seconds.
                sprite.detachSelf();
                parent.detachChild(sprite);          
                
                // Return the sprites to the pool for later reuse.
                recycler.recycle();
                manager.scene.unregisterUpdateHandler(handler);
            }
        }));
    }
    
    /**
     * Each play builds its own recycler and particle system, so the same effect may be playing
     * several times at once.
     */
    @Override
    public void play(float x, float y, IEntity parent)
    {
        // The recycler is registered in the static set kept by SpriteRecycler, so a manager reset
        // reaches it as well.
        SpriteRecycler recycler = newPool();
                               
        // Emitter the particles are spawned from
        IParticleEmitter motion = createMotion(x, y);
        
        // Particle system taking its sprites from the recycler
        ParticleSystem<Sprite> sprite = new ParticleSystem<>(
                recycler, motion, 
                this.config.rateMin, this.config.rateMax, this.config.maxParticles);                   
        
        // Unlike SpriteEffectBase, initial modifiers are added before the final ones here.
        addInitialModifiers(sprite);
        addFinalModifiers(sprite);
        
        parent.attachChild(sprite);
        
        scheduleDetach(sprite, parent, recycler);
    }

}
