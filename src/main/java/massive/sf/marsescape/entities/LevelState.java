package massive.sf.marsescape.entities;

/**
 * Maintains level state informations.
 *
 */
public class LevelState {
	// pseudo constants
	public final int levelIndex;
	public final boolean unlocked;

	public int crewCount;
	public int metalCount;
	public float oxygen;
	public float fuel;
	public int rocketAmount;
	public int resourceAmount;
	public float health;

	public LevelState(int levelIndex, boolean unlocked) {
		this.levelIndex = levelIndex;
		this.unlocked = unlocked;
	}
}
