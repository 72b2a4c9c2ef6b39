/*
 * A trigger that spawns one enemy ship when a vehicle first hits it. The ship is created at the
 * vehicle sprite's position shifted by -300 in x and +500 in y, with this listener's enemy
 * definition. Its initEntity is posted to the engine's update thread instead of running inside the
 * hit callback.
 */
package massive.sf.marsescape.entities;

import com.badlogic.gdx.physics.box2d.Contact;

import massive.sf.marsescape.enemy.EnemyDefinition;
import massive.sf.marsescape.enemy.EnemyShip;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.scene.GameScene;
import org.andengine.util.debug.Debug;

public class EnemyContactListener implements CollisionListener {

    private final EnemyDefinition definition;
    private final GameScene scene;
    private boolean triggered;
    private float health;


    public EnemyContactListener(float health, EnemyDefinition weapon,
            GameScene scene) {

        this.health = health;
        this.scene = scene;
        this.definition = weapon;
    }

    public EnemyContactListener(EnemyDefinition weapon, GameScene scene) {
        this(1f, weapon, scene);
    }

    @Override
    public void onContact(Contact contact, Object collidable) {
    }

    @Override
    public void onHit(Object collidable) {

        // The triggered flag makes every later hit do nothing, so each listener spawns at most one
        // ship.
        if (!triggered && collidable != null &&
        	collidable instanceof Vehicle) {
            final Vehicle vehicle = (Vehicle) collidable;

            final EnemyShip ship = new EnemyShip(vehicle.getSprite().getX()-300,
                    vehicle.getSprite().getY() + 500,
                    definition, scene,
                    scene.getPhysicsWorld(), vehicle);
            
            scene.getActivity().runOnUpdateThread( new Runnable(){
        	public void run(){
        	    try{ 
        		// Failures while setting up the ship are logged and do not escape the
        		// update-thread runnable.
        		ship.initEntity();
        	    } catch (Exception e){
        		Debug.e(e);
        	    }
        	}
            });
            
            health -= 1;
            triggered = true;
        }
    }

    @Override
    public void onRelease(Object collidable) {
    }


}
