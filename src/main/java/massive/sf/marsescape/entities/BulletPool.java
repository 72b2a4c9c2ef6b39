package massive.sf.marsescape.entities;

import massive.sf.marsescape.enemy2.Rover;

import org.andengine.b.a.c;
import org.andengine.opengl.c.c.d;

/**
 * Pool of bullets for one shooter, using its scene layer, physics world and gun texture.
 */
public class BulletPool extends EntityPool {

    private final Rover context;

    @Override
    protected Object c() {
    	return allocateBullet();
    }


    public BulletPool(Rover context) {
        super(context.getScene(), context.getPhysicsWorld());
        this.context = context;
    }

    protected Recyclable allocateBullet(){
        Bullet b = new Bullet(this, this.context);
        b.createSprite();
        return b;
    }

    /**
     * Returns the texture region used for the bullets of the shooter.
     */
    public d getBulletTexture() {
    	return context.getTextures().gunTexture;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
	// Bullets outside the camera view are released here before the base update handles pending
	// changes.
	c camera = context.getScene().getCamera();
	// release bullets that are no longer visible
	for (Recyclable obj: active){
	    Bullet bullet = (Bullet) obj;
	    if (!camera.b(bullet.getSprite())){
		release(bullet);
	    }
	}

	super.onUpdate(pSecondsElapsed);
    }
}
