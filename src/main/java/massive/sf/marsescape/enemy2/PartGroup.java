/*
 * Fans each Drivable call out to every Rover in the given list, in list order; isRunning stops at
 * the first running member.
 */
package massive.sf.marsescape.enemy2;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

/**
 * Several turrets driven as one: every call is handed on to each member.
 */
public class PartGroup implements Drivable {

	/**
	 * Held as passed in, so later changes to the caller's list change the group.
	 */
	private final List<Rover> members;

	public PartGroup(List<Rover> members) {
		this.members = members;
	}

	@Override
	public void setUserData(Object data) {
		for (Rover r : members)
			r.setUserData(data);
	}

	@Override
	public void start(IEntity target) {
		for (Rover r : members)
			r.start(target);
	}

	@Override
	public void setColor(Color color) {
		for (Rover r : members)
			r.setColor(color);
	}

	@Override
	public void stop() {
		for (Rover r : members)
			r.stop();
	}

	@Override
	public boolean isRunning() {
		for (Rover r : members)
			if (r.isRunning())
				return true;
		// Reached when no member runs, which includes an empty list.
		return false;
	}
}
