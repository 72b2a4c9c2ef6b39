package massive.sf.marsescape.effect.type;

/**
 * Collection of explosion types currently supported.  These can be both single or composite explosions, the specific make-up
 * of the explosion is an implementation detail.
 */
public enum EffectType
{
    BLUE_EXPLOSION,
    RED_EXPLOSION,
    /**
     * Nothing in EffectFactory registers this type or WHEELSPIN, so playing either of them fails
     * in play.
     */
    OBJECT_EXPLOSION,
    WHEELSPIN,
    
    BLUE_SPARKS,
    
    /**
     * Explosion made of smoke puffs.
     */
    END_EXPLOSION            
}
