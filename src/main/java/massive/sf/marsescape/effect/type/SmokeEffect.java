/*
 * Plays a smoke cloud as one particle system per bounds entry in the tuning. play stores each
 * entry in currentPuff and then runs the inherited play, which calls createMotion. Each system's
 * emitter therefore starts with velocities drawn from its own puff and shares the tuning's Y
 * acceleration.
 */
package massive.sf.marsescape.effect.type;

import massive.sf.marsescape.vehicle.tuning.SpawnArea;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class SmokeEffect extends SpriteEffect<SpawnArea>
{
    /**
     * This is set by play before each super.play call, so the createMotion call made from there
     * reads the current puff's bounds.
     */
    private SpawnArea.Bounds currentPuff;
    
    public SmokeEffect(EffectManager manager, SpawnArea config)
    {
        super(manager, config);
    }
    
    @Override
    protected IParticleEmitter createMotion(float x, float y)
    {
        // accelerationY is passed in as the Y acceleration. The velocities are randomly drawn from
        // the current puff's bounds.
        return new LinearMotion(
                x, y, 
                this.config.accelerationY,                                 
                this.currentPuff.randomX(), this.currentPuff.randomY());
    }
    
    @Override
    protected void addInitialModifiers(final ParticleSystem<Sprite> sprite)
    {
        sprite.addParticleInitializer(new VelocityParticleInitializer(
            this.config.minVelocityX, this.config.maxVelocityX, this.config.minVelocityY, this.config.maxVelocityY));
    }
    
    @Override
    protected void addFinalModifiers(final ParticleSystem<Sprite> sprite)
    {
        // With the factory's 3.5 duration, particles fade out by 1.4 and grow fourfold by 2.1,
        // well before the system is detached at 3.6.
        sprite.addParticleModifier(new AlphaParticleModifier(0, this.config.duration * 0.4f, 1, 0));
        sprite.addParticleModifier(new ScaleParticleModifier(
                0f, this.config.duration * 0.6f, 1f, 4f));
    }
    
    // Plays one puff per configured bounds entry
    @Override
    public void play(float x, float y, IEntity parent)
    {
        for (SpawnArea.Bounds puff : this.config.occupied)
        {
            this.currentPuff = puff;
            super.play(x, y, parent);
        }
    }
}
