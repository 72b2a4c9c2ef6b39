package massive.sf.marsescape.effect.type;

import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.IEntity;

/**
 * Composite effect, composed of a set of effects, which will all get played when this effect is
 * played.
 */
public class CompositeEffect extends BaseEffect
{       
    /**
     * Effects that will be played when this composite effect is
     */
    protected final Set<BaseEffect> effects = new HashSet<>();    
    
    /**
     * Constructs the composite effect from the given effects
     * 
     * @param manager   The owning manager
     * @param effects   Effects to play together; they are copied into this effect
     */
    public CompositeEffect(EffectManager manager, Set<BaseEffect> effects)
    {
        // The effects are copied in, so later changes to the caller's set have no effect on this
        // composite.
        super(manager);  
        
        this.effects.addAll(effects);
    }
    
    @Override
    public void play(float x, float y, IEntity parent)
    {
        // HashSet gives no order, so the sub-effects may start in any order relative to one
        // another.
        for (BaseEffect effect : this.effects)
            effect.play(x, y, parent);
    }
        
}
