/*
 * Carries one level's index and whether it was played before, plus mutable fields for the scores
 * and results of a single run.
 */
package massive.sf.marsescape.entities;

/**
 * Maintains level state informations.
 *
 */
public class LevelState {
	// pseudo constants
	public final int levelIndex;
	public final boolean alreadyPlayed;

	public int killBonus;
	public int timeBonus;
	public float finalX;
	public float seconds;
	public int resourcesCollected;
	public int enemiesShot;
	public float health;

	public LevelState(int levelIndex, boolean alreadyPlayed) {
		this.levelIndex = levelIndex;
		this.alreadyPlayed = alreadyPlayed;
	}
}
