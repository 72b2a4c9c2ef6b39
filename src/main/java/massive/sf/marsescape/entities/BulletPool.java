/*
 * A pool of bullets for one rover. It creates each bullet together with its sprite when
 * allocating. On every update it queues for release each active bullet the camera no longer shows,
 * then lets the base class activate and recycle the queued bullets.
 */
package massive.sf.marsescape.entities;

import massive.sf.marsescape.enemy2.Rover;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.texture.region.TextureRegion;

public class BulletPool extends EntityPool {

    private final Rover shooter;

    @Override
    protected Object onAllocatePoolItem() {
    	return allocateBullet();
    }


    public BulletPool(Rover context) {
        super(context.getScene(), context.getPhysicsWorld());
        this.shooter = context;
    }

    protected Recyclable allocateBullet(){
        Bullet b = new Bullet(this, this.shooter);
        b.createSprite();
        return b;
    }

    /**
     * Returns the texture region used for the bullets of the shooter.
     */
    public TextureRegion getBulletTexture() {
    	return shooter.getTextures().bulletTexture;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
	SmoothCamera camera = shooter.getScene().getCamera();
	// release bullets that are no longer visible
	for (Recyclable obj: active){
	    Bullet bullet = (Bullet) obj;
	    // Bullets released here are recycled by super.onUpdate within this same call.
	    if (!camera.isEntityVisible(bullet.getSprite())){
		release(bullet);
	    }
	}

	super.onUpdate(pSecondsElapsed);
    }
}
