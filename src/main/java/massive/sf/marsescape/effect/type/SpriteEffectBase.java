package massive.sf.marsescape.effect.type;

import massive.sf.marsescape.vehicle.tuning.BaseTuning;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Plays the tuning's texture as a particle system spawned from a single point, taking its
 * sprites from a SpriteRecycler.
 *
 * @param <T> Tuning type of the effect
 */
public class SpriteEffectBase<T extends BaseTuning> extends BaseEffect
{   
    protected final T config;
    
    public SpriteEffectBase(EffectManager manager, T config)
    {
        super(manager);       
        this.config = config;
    }
    
    protected SpriteRecycler newPool()
    {
        return new SpriteRecycler(manager.pools.get(this.config.textureName));
    }
    
    /**
     * Particles spawn from the fixed point (x, y).
     */
    protected IParticleEmitter createMotion(float x, float y)
    {
        return new PointParticleEmitter(x, y);        
    }
        
    /**
     * Called before addInitialModifiers in play here, which is the reverse of the order
     * SpriteEffect uses.
     */
    protected void addFinalModifiers(final ParticleSystem<Sprite> sprite)
    {
        // Initializer taking the tuning's four range values
        sprite.addParticleInitializer(new VelocityParticleInitializer(
            this.config.minVelocityX, this.config.maxVelocityX, this.config.minVelocityY, this.config.maxVelocityY));
    }
    
    /**
     * A duration of 0.4 gives a fade from 1 to 0 lasting 0.4 seconds.
     */
    protected void addInitialModifiers(final ParticleSystem<Sprite> sprite)
    {
        // Modifier going from 1 to 0 over the effect's duration
        sprite.addParticleModifier(new AlphaParticleModifier(
                0, this.config.duration, 1, 0));
    }
    
    protected void scheduleDetach(final ParticleSystem<Sprite> sprite,
            final IEntity parent,             
            final SpriteRecycler recycler)
    {
        // Detach the particle system once the effect's duration has passed.
        this.manager.scene.registerUpdateHandler(new TimerHandler(
                this.config.duration + 0.1f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler handler)
            {              
                sprite.detachSelf();
                parent.detachChild(sprite);             
                recycler.recycle();
                manager.scene.unregisterUpdateHandler(handler);
            }
        }));
    }
    
    @Override
    public void play(float x, float y, IEntity parent)
    {
        // Every play creates a new recycler, which the static set keeps until it recycles.
        SpriteRecycler recycler = newPool();
                               
        // Emitter the particles are spawned from
        IParticleEmitter motion = createMotion(x, y);
        
        // Particle system taking its sprites from the recycler
        ParticleSystem<Sprite> sprite = new ParticleSystem<>(
                recycler, motion, 
                this.config.rateMin, this.config.rateMax, this.config.maxParticles);
        
        addFinalModifiers(sprite);
        addInitialModifiers(sprite);
        
        parent.attachChild(sprite);
        
        scheduleDetach(sprite, parent, recycler);
    }

}
