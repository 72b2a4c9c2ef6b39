package massive.sf.marsescape.effect.type;

import massive.sf.marsescape.vehicle.tuning.Tuning;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

/**
 * Generates an explosion effect: a flare effect with additional particle initializers and
 * modifiers taken from the given tuning.
 */
public class ExplosionEffect extends FlareEffect<Tuning>
{        
    /** 
     * Constructs an explosion effect using the given manager and tuning.
     * 
     * @param manager   The owning manager
     * @param config    The explosion config to use
     */
    public ExplosionEffect(EffectManager manager, Tuning config)
    {                
        super(manager, config);
    }
    
    /**
     * Adds this modifier first, then the base fade from 1 to 0 over the duration.
     */
    @Override
    protected void addInitialModifiers(ParticleSystem<Sprite> sprite)
    {
        // Modifier from accelRate to brakeRate over the configured range
        sprite.addParticleModifier(
            new ScaleParticleModifier(config.getMinSpeed(), config.getMaxSpeed(), config.accelRate, config.brakeRate));
            
        super.addInitialModifiers(sprite);
    }
    
    @Override
    protected void addFinalModifiers(final ParticleSystem<Sprite> sprite)
    {                  
        // Added ahead of the base class's four-value initializer.
        sprite.addParticleInitializer(new ExpireParticleInitializer(this.config.accelRate));
        super.addFinalModifiers(sprite);
    }
}
