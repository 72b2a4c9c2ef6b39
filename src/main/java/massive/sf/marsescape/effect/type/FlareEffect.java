package massive.sf.marsescape.effect.type;

import massive.sf.marsescape.effect.FlashEffects;
import massive.sf.marsescape.vehicle.tuning.ScaledTuning;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Generates a flare effect: shows a flash and then plays the sprite effect.
 */
public class FlareEffect<T extends ScaledTuning> extends SpriteEffectBase<T>
{        
    /** 
     * Constructs a flare effect with the given tuning
     * 
     * @param manager   The owning manager
     * @param config    The flare tuning to use
     */
    public FlareEffect(EffectManager manager, T config)
    {                
        super(manager, config);
    }
    
    @Override
    public void play(float x, float y, IEntity parent)
    {
        // flashScale sets the flash scale and flashDurationFactor scales the flash duration; with a
        // duration of 0.25 and a factor of 1.0 the flash lasts 0.25.
        float scale = this.config.flashScale;
        float durationFactor = this.config.flashDurationFactor;
        float perfectFlashDuration = this.config.duration * durationFactor;
     
        FlashEffects.FlashParams params = new FlashEffects.FlashParams(scale, perfectFlashDuration, 
                EaseLinear.getInstance());

        // The flash is shown first and the particle sprites are attached after it.
        FlashEffects.showFlash(x, y, parent, 
                this.manager.scene, params, true);
        
        super.play(x, y, parent);  
    }            
}
