/*
 * Base for effects: stores the owning manager; subclasses play the effect at a point under a
 * parent entity.
 */
package massive.sf.marsescape.effect.type;

import org.andengine.entity.IEntity;

public abstract class BaseEffect
{
    protected final EffectManager manager;

    public BaseEffect(EffectManager manager)
    {
        this.manager = manager;
    }

    abstract public void play(float x, float y, IEntity parent);
}
