package massive.sf.marsescape.effect.type;

import org.andengine.entity.particle.emitter.IParticleEmitter;

/**
 * Emitter position that moves with a constant X velocity, while the Y velocity changes by a
 * constant acceleration on every update.
 */
public class LinearMotion implements IParticleEmitter
{
    /**
     * Starting coordinates
     */
    private final float startX, startY;
    
    /**
     * Acceleration of Y velocity
     */
    private final float accelerationY;
    
    /**
     * Current position
     */
    private float x, y;
    
    /**
     * Current velocity
     */
    private final float velocityX;
    private final float startVelocityY;
    private float velocityY;
    
    /**
     * Constructs a new motion
     * 
     * @param x             Starting X coordinate
     * @param y             Starting Y coordinate
     * @param accelerationY Acceleration of the Y velocity
     * @param velocityX     X velocity
     * @param velocityY     Initial Y velocity
     */
    public LinearMotion(float x, float y, float accelerationY, float velocityX, float velocityY)
    {
        this.startX = x;
        this.startY = y;
        this.accelerationY = accelerationY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.startVelocityY = velocityY;
        this.x = startX;
        this.y = startY;
    }
    
    @Override
    public void onUpdate(float dt) {

        // Position advances using the velocity from before this step, then the Y velocity changes.
        // With velocityY 10, accelerationY -20 and dt 0.5, y gains 5 and velocityY drops to 0.
        x += this.velocityX * dt;
        y += this.velocityY * dt;
        velocityY += accelerationY * dt;
    }

    /**
     * Position and Y velocity go back to their starting values.
     */
    @Override
    public void reset()
    {
       this.x = this.startX;
       this.y = this.startY;
       this.velocityY = this.startVelocityY;
    }

    @Override
    public void getPositionOffset(float[] offsets)
    {
        offsets[0] = x;
        offsets[1] = y;
    }
}
