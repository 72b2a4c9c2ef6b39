/*
 * Interface for an enemy that can be aimed at a target, started, stopped, tinted and tagged.
 */
package massive.sf.marsescape.enemy2;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public interface Drivable {
	
	public void setUserData(Object data);
	public void start(IEntity target);
	
	public void setColor(Color color) ;
	
	public void stop();
	
	public boolean isRunning();
}
