/*
 * Categories of entity that an EnemyConfig can be tagged with.
 */
package massive.sf.marsescape.enemy2;

public enum EntityType {
	
	ENEMY,
	ROVER,
	ROVER_BLUE,
	STATION,
}
