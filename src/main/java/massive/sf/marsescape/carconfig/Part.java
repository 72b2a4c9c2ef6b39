package massive.sf.marsescape.carconfig;

/**
 * Components available for upgrade.
 */
public enum Part {
	/**
	 * UNLOCK is not a real part; it reuses the part screen to buy the rover.
	 */
	WEAPON, HULL, TRANSMISSION, WD, TIRES, ENGINE, UNLOCK;
}
