/*
 * Builds a tuning for each effect, wraps it in effect objects and stores them in the manager's
 * effects map under their EffectType keys, where EffectManager.play looks them up. Blue sparks is
 * a flare, the red and blue explosions are each a composite of an explosion and a sprite effect,
 * and the end explosion is smoke. No sprites are fetched here: each effect looks up its texture's
 * pool through textureName only when it is played.
 */
package massive.sf.marsescape.effect.type;

import java.util.HashSet;
import java.util.Set;

import massive.sf.marsescape.vehicle.tuning.BaseTuning;
import massive.sf.marsescape.vehicle.tuning.ScaledTuning;
import massive.sf.marsescape.vehicle.tuning.SpawnArea;
import massive.sf.marsescape.vehicle.tuning.Tuning;

import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

/**
 * Ties together different tunings to build the effects and registers them with the manager.
 */
public class EffectFactory
{           
    protected final EffectManager manager;

    /**
     * Creates the factory for the given manager.
     */
    public EffectFactory(EffectManager manager)
    {         
        this.manager = manager;
    }                    
    
    /**
     * Aggregates configured explosions and registers them with the manager
     */
    public void registerEffects()
    {    
        FlareEffect smash = 
                new FlareEffect<>(this.manager, blueSparksConfig());
        this.manager.effects.put(EffectType.BLUE_SPARKS, smash);
                        
        // Red explosion particles also fade from white to black over the tuning's 0.25 duration.
        // The anonymous subclass adds that colour modifier ahead of the scale modifier from
        // ExplosionEffect and the alpha fade from SpriteEffectBase.
        ExplosionEffect exp = new ExplosionEffect(
                this.manager, redExplosionConfig())
                {
                    @Override
                    protected void addInitialModifiers(final ParticleSystem<Sprite> sprite)
                    {
                        sprite.addParticleModifier(new ColorParticleModifier(
                            0, this.config.duration, 
                            Color.WHITE, 
                            Color.BLACK));                            
                        
                        // Calling super keeps the inherited scale and alpha modifiers; without it
                        // the particles would get only the colour fade.
                        super.addInitialModifiers(sprite);
                    }
                };
        
        SpriteEffectBase flash = 
                new SpriteEffectBase<>(this.manager, redFlareConfig());
                
        Set<BaseEffect> effects = new HashSet<>();        
        effects.add(exp);
        effects.add(flash);
        
        CompositeEffect redExpl = new CompositeEffect(this.manager, effects);
        this.manager.effects.put(EffectType.RED_EXPLOSION, redExpl);
        
        exp = new ExplosionEffect(
                this.manager, blueExplosionConfig());   
        
        flash = new SpriteEffectBase<>(this.manager,
            blueFlareConfig());                        
        
        // Reusing the set is fine because CompositeEffect copies its entries in its constructor,
        // so clearing it leaves the red composite's two effects in place.
        effects.clear();
        effects.add(exp);
        effects.add(flash);
        
        CompositeEffect blueExpl = new CompositeEffect(this.manager, effects);
        this.manager.effects.put(EffectType.BLUE_EXPLOSION, blueExpl);
        
        SmokeEffect smoke = 
            new SmokeEffect(this.manager, smokeConfig());
        
        this.manager.effects.put(EffectType.END_EXPLOSION, smoke);                
    }
    
    /** Tuning for the blue explosion */
    public static Tuning blueExplosionConfig()
    {
        Tuning config = new Tuning();
        
        // The duration drives the flash (0.25 × flashDurationFactor 1.0 = 0.25), the alpha fade
        // from SpriteEffectBase and the detach timer, which fires at 0.25 + 0.1 = 0.35.
        config.duration = 0.25f;  
        
        config.textureName = "blueexplosion.png";
        config.rateMin = 55f; 
        config.rateMax = 67f;  
        config.maxParticles = 8;
        
        config.setVelocityBounds(-400, 400, -400, 400);
        
        config.flashScale = 2.5f;
        config.flashDurationFactor = 1.0f;
        // ExplosionEffect uses accelRate as the particle lifetime and as the scale modifier's
        // start value, with brakeRate as its end value, so blue particles live 0.4 and scale from
        // 0.4 to 2.0.
        config.accelRate = 0.4f;
        config.brakeRate = 2.0f;
        
        config.setSpeedRange(0f, 1f);
        
        return config;      
    } 
    
    public static Tuning redExplosionConfig()
    {
        Tuning config = new Tuning();
        config.duration = 0.25f; 
        
        config.textureName = "redexplosion.png";
        config.rateMin = 55f; 
        config.rateMax = 67f;      
        config.maxParticles = 16;
        
        config.setVelocityBounds(-400, 400, -400, 400);
        
        config.flashScale = 2.5f;
        config.flashDurationFactor = 1.0f;
        // Half the blue value: red particles expire after 0.2 and start at scale 0.2.
        config.accelRate = 0.2f;
        config.brakeRate = 2.0f;                    
        
        config.setSpeedRange(0f, 1f);
        
        return config;  
    }
    
    public static BaseTuning blueFlareConfig()
    {
        BaseTuning config = new BaseTuning();
        // Used with the plain SpriteEffectBase, which shows no flash: particles fade over 0.4 and
        // the system is detached at 0.5.
        config.duration = 0.4f; 
        config.textureName = "blueflare.png";
        
        config.rateMin = 120f; 
        config.rateMax = 160f; 
        config.maxParticles = 15;  
        
        config.setVelocityBounds(-300, 300, -300, 300);
        
        return config;
    }
    
    public static BaseTuning redFlareConfig()
    {
        BaseTuning config = new BaseTuning();
        config.duration = 0.4f; 
        config.textureName = "redflare.png";
        
        config.rateMin = 120f; 
        config.rateMax = 160f; 
        config.maxParticles = 15;  
        
        config.setVelocityBounds(-300, 300, -300, 300);
        
        return config;
    }
    
    public static ScaledTuning blueSparksConfig()
    {
        ScaledTuning config = new ScaledTuning();
        config.duration = 0.25f; 
        
        config.textureName = "blueflare.png";
        config.rateMin = 40f; 
        config.rateMax = 60f; 
        config.maxParticles = 30;  
        
        config.setVelocityBounds(-150, 150, -150, 150);
        
        // FlareEffect shows a flash at scale 1.0 lasting 0.25 × 1.0 = 0.25 before it starts the
        // sparks' particle system.
        config.flashScale = 1.0f;
        config.flashDurationFactor = 1.0f;
        
        return config;
    }
    
    public static SpawnArea smokeConfig()
    {
        SpawnArea config = new SpawnArea();         
        config.duration = 3.5f;         
        config.textureName = "smokenew.png";
        
        config.rateMin = 10f; 
        config.rateMax = 15f; 
        config.maxParticles = 30;
        
        config.setVelocityBounds(-20, 20, -10, 10);
        
        // One smoke puff is played per bounds entry
        config.occupied.add(new SpawnArea.Bounds(-100, 0, 200, 300));
        config.occupied.add(new SpawnArea.Bounds(30, 100, -100, -40));
        config.occupied.add(new SpawnArea.Bounds(80, 200, 0, 200));
        
        return config;
    }
}
