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
        // speedScale sets the flash scale and turnScale scales the flash duration; with a duration
        // of 0.25 and turnScale 1.0 the flash lasts 0.25.
        float scale = this.config.speedScale;
        float tint = this.config.turnScale;
        float perfectFlashDuration = this.config.duration * tint;
     
        FlashEffects.FlashParams params = new FlashEffects.FlashParams(scale, perfectFlashDuration, 
                EaseLinear.getInstance());

        // The flash is shown first and the particle sprites are attached after it.
        FlashEffects.showFlash(x, y, parent, 
                this.manager.context, params, true);
        
        super.play(x, y, parent);  
    }            
}
