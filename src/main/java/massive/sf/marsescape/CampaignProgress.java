/*
 * Keeps the player's campaign state in memory and mirrors it to the activity's private
 * SharedPreferences. The constructor calls loadGame, which fills each field from a stored key.
 * When a key is absent the field keeps its initial value, and when a rover string fails to parse
 * that rover gets stock stats. Rovers are stored as dash-joined strings written by serializeRover
 * and read back by parseRover in the same field order. Purchases price a part with getUpgradeCost
 * or getUnlockCost, deduct resources and then save the whole game, while level progress moves
 * through advanceLevel and the mapLayout table.
 */
package massive.sf.marsescape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;

import java.util.regex.Pattern;

import massive.sf.andengine.ActivityHolder;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.marsescape.entities.rovers.VehicleStats;
import massive.sf.marsescape.carconfig.Part;
import massive.sf.marsescape.scene.util.Toast;
import org.andengine.util.debug.Debug;

/**
 * 
 * Provides universal access to campaign progress details.
 *
 */

public class CampaignProgress extends ActivityHolder {
	/**
	 * Rovers are numbered 1 to 4 throughout: getRover, setSelectedRover and the save keys
	 * rover1state to rover4state all map onto these four fields.
	 */
	private VehicleStats rover1, rover2, rover3, rover4;
	/**
	 * selectedRover is 1-based, while currentMap and currentLevelRelative are 0-based indices into
	 * mapLayout; currentLevel starts at 1 and advanceLevel stops raising it at 100.
	 */
	private int resources = 0;	private int selectedRover = 1, currentLevel = 1, currentMap = 0, currentLevelRelative = 0;
	/**
	 * navInfoDismissed starts false, so the nav info counts as pending until dismissNavInfo runs
	 * and the game is saved.
	 */
	private boolean navInfoDismissed, guideDisplayed = true;
	/**
	 * Levels per map: 5 + 15×6 + 5 = 100, matching the 100-level cap in advanceLevel; level 1 sits
	 * at map 0 index 0 and level 100 at map 16 index 4.
	 */
	public final int [] mapLayout = new int[] { 5,6,6,6,6,6,6,6,6,6,6,6,6,6,6,6,5 };
	public final float [] levelTargetTimes = new float [] { 53,51,66,63,55,71,61,60,65,62,76,70,74,
	63,80,77,78,74,90,126,86,62,67,53,67,64,100,100,85,85,65,68,65,71,67,63,180,86,118,109,
	74,91,57,82,59,61,76,87,82,79,81,65,62,50,60,60,50,57,100,64,63,60,64,61,48,49,58,47,
	64,51,51,60,44,49,71,60,60,55,55,54,80,68,54,70,51,60,44,57,48,49,47,44,54,100,100,100,100,100,100,100,};
	public final float timeScale = 3.5f;
	private int difficulty = 0; // 0 easy, 1 hard
	private int missileCount = 0;

	/**
	 * loadGame reads preferences through activity, so it runs after the superclass constructor.
	 */
	public CampaignProgress(BasicAndActivity ctx) {
		super(ctx);
		loadGame();
	}
	
	public int getDifficulty() {
		return difficulty;
	}

	public void setEasy() {
		difficulty = 0;
	}
	
	public void setHard() {
		difficulty = 1;
	}
	
	public boolean isNavInfoPending() {
		return !navInfoDismissed;
	}
	
	public void dismissNavInfo() {
		navInfoDismissed = true;
	}
	
	public boolean isGuideDisplayed() {
		return guideDisplayed;
	}
	
	public void setGuideDisplayed(boolean status) {
		guideDisplayed = status;
	}
	
	public VehicleStats getRover1() {
		return rover1;
	}
	
	public VehicleStats getRover2() {
		return rover2;
	}
	
	public VehicleStats getRover3() {
		return rover3;
	}
	
	public VehicleStats getRover4() {
		return rover4;
	}
	
	public int getResources() {
		return resources;
	}
	
	public int getCurrentLevel() {
		return currentLevel;
	}
	
	public int getCurrentLevelRelative() {
		return currentLevelRelative;
	}
	
	public int getCurrentMap() {
		return currentMap;
	}
	
	/**
	 * Only finishing the current level advances; replaying an earlier level or finishing level 100
	 * changes nothing. The relative index wraps to the next map once it reaches the map's size: on
	 * map 0 at index 3, mapLayout[0] = 5 > 4 gives index 4; from index 4, 5 > 5 fails, so the map
	 * becomes 1 and the index 0. The change is in memory only until saveGame runs.
	 */
	public void advanceLevel(int level) {
		if (level == currentLevel && level < 100) {
			currentLevel += 1;
			if (mapLayout[currentMap] > currentLevelRelative + 1) {
				currentLevelRelative += 1;
			} else {
				currentMap += 1;
				currentLevelRelative = 0;
			}
		}
	}

	/**
	 * amount is added, so spending passes a negative number. With 100 resources, -80 leaves 20,
	 * while -150 throws and leaves the balance untouched; a positive amount is added as income.
	 */
	public void spendResources(int amount) throws Exception {
		if (resources + amount < 0) {
			throw new Exception("Not enough Resources!");
		}
		resources += amount;
	}
	
	public int getSelectedRover() {
		return selectedRover;
	}
	
	/**
	 * Values outside 1 to 4 are rejected before anything changes. The choice is written straight
	 * away with saveRovers; a failed write is only logged, so the in-memory selection stays set.
	 */
	public void setSelectedRover(int i) {
		if (i <= 0 || i > 4) {
			throw new IllegalArgumentException("Only Rovers from 1  to 4!");
		}
		selectedRover = i;
		try {
			saveRovers();
		} catch (Exception e) {
			Debug.e(e);
		}
	}
	
	/**
	 * Writes the selection and all four rover strings in one synchronous commit; commit returning
	 * false is turned into an exception for the caller.
	 */
	public void saveRovers() throws Exception {
		SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putInt("selectedrover", selectedRover);
		prefEdit.putString("rover1state", serializeRover(rover1));
		prefEdit.putString("rover2state", serializeRover(rover2));
		prefEdit.putString("rover3state", serializeRover(rover3));
		prefEdit.putString("rover4state", serializeRover(rover4));
		if (!prefEdit.commit())
			throw new Exception("Preferences not stored!");
	}
	
	/**
	 * Produces seven dash-separated fields in the order automatic, engine, transmission, tires,
	 * hull, weapon, wd, e.g. "true-1-1-1-1-1-1" for a stock rover; parseRover depends on exactly
	 * this order.
	 */
	@SuppressLint("DefaultLocale")
	private static String serializeRover(VehicleStats rover) {
		return String.format("%b-%d-%d-%d-%d-%d-%d",
				rover.isAutomatic(),
				rover.getStat(Part.ENGINE),
				rover.getStat(Part.TRANSMISSION),
				rover.getStat(Part.TIRES),
				rover.getStat(Part.HULL),
				rover.getStat(Part.WEAPON),
				rover.getStat(Part.WD)
				);
	}

	/**
	 * Uses two separate commits, rovers first through saveRovers and then the campaign fields, so
	 * if the second commit fails the rover data is already stored. navInfoDismissed is stored
	 * under the key navinfodisplayed, and loadGame reads it back under that same key.
	 */
	public void saveGame() throws Exception {
		saveRovers();
		SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = prefs.edit();
		prefEdit.putInt("currentlevel", currentLevel);
		prefEdit.putInt("currentlevelrelative", currentLevelRelative);
		prefEdit.putInt("currentmap", currentMap);
		prefEdit.putInt("resources", resources);
		prefEdit.putInt("missilecount", missileCount);
		prefEdit.putBoolean("navinfodisplayed", navInfoDismissed);
		prefEdit.putBoolean("guidedisplayed", guideDisplayed);
		prefEdit.putInt("difficulty", difficulty);
		if (!prefEdit.commit())
			throw new Exception("Preferences not stored!");
		
	}
	
	/**
	 * Each lookup passes the current field as its default, so on a fresh install the initializers
	 * stand: level 1, map 0, rover 1, no resources.
	 */
	public void loadGame() {
		SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
		selectedRover = prefs.getInt("selectedrover", selectedRover);
		navInfoDismissed = prefs.getBoolean("navinfodisplayed", navInfoDismissed);
		guideDisplayed = prefs.getBoolean("guidedisplayed", guideDisplayed);
		resources = prefs.getInt("resources", resources);
		missileCount = prefs.getInt("missilecount", missileCount);
		currentLevel = prefs.getInt("currentlevel", currentLevel);
		currentLevelRelative = prefs.getInt("currentlevelrelative", currentLevelRelative);
		currentMap = prefs.getInt("currentmap", currentMap);
		difficulty = prefs.getInt("difficulty", difficulty);
		loadRovers(prefs);
	}
	
	/**
	 * Each rover is parsed on its own, so one bad string resets only that rover to stock stats.
	 * Rover 1 defaults to a cleared automatic flag and rovers 2 to 4 to a set one; purchaseRover
	 * clears the flag, and canAffordUpgrade treats a set flag as a rover still to buy.
	 */
	private void loadRovers(SharedPreferences prefs) {
		try {
			rover1 = parseRover(prefs.getString("rover1state", "false-1-1-1-1-1-1"));
		} catch (Exception e) {
			rover1 = new VehicleStats(false, 1, 1, 1, 1, 1, 1);
		}
		try {
			rover2 = parseRover(prefs.getString("rover2state", "true-1-1-1-1-1-1"));
		} catch (Exception e) {
			rover2 = new VehicleStats(true, 1, 1, 1, 1, 1, 1);
		}
		try {
			rover3 = parseRover(prefs.getString("rover3state", "true-1-1-1-1-1-1"));
		} catch (Exception e) {
			rover3 = new VehicleStats(true, 1, 1, 1, 1, 1, 1);
		}	
		try {
			rover4 = parseRover(prefs.getString("rover4state", "true-1-1-1-1-1-1"));
		} catch (Exception e) {
			rover4 = new VehicleStats(true, 1, 1, 1, 1, 1, 1);
		}
	}
	
	/**
	 * Splits on a literal dash. Fewer than seven fields throws an index exception and a non-number
	 * throws NumberFormatException, both caught in loadRovers; Boolean.parseBoolean turns anything
	 * but "true" in any case into false.
	 */
	private VehicleStats parseRover(String roverState) throws Exception {
		String[] separated = roverState.split(Pattern.quote("-"));
		boolean automatic = Boolean.parseBoolean(separated[0]);
		int engine = Integer.parseInt(separated[1]);
		int transmission = Integer.parseInt(separated[2]);
		int tires = Integer.parseInt(separated[3]);
		int hull = Integer.parseInt(separated[4]);
		int weapon = Integer.parseInt(separated[5]);
		int wd = Integer.parseInt(separated[6]);
		return new VehicleStats(automatic, engine, transmission, tires, hull, weapon, wd);
	}
	
	/**
	 * Fixed English names, unlike getSystemLabel which reads localized strings; any part not
	 * listed returns "404".
	 */
	public String getSystemName(Part part) {
		return part == Part.ENGINE ? "Engine"
				: part == Part.TRANSMISSION ? "Transmission"
				: part == Part.TIRES ? "Tires"
				: part == Part.HULL ? "Hull"
				: part == Part.WD ? "Powertrain"
				: part == Part.WEAPON ? "Weapon"
				: part == Part.UNLOCK ? "Rover Unlock"
				: "404";
	}
	
	/**
	 * Labels come from string resources except UNLOCK, whose text is inline; unmatched parts give
	 * "404".
	 */
	public String getSystemLabel(Part part) {
		return part == Part.ENGINE ? activity.getString(R.string.str_engine)
				: part == Part.TRANSMISSION ? activity.getString(R.string.str_transmission)
				: part == Part.TIRES ? activity.getString(R.string.str_tires)
				: part == Part.HULL ? activity.getString(R.string.str_hull)
				: part == Part.WD ? activity.getString(R.string.str_4wd)
				: part == Part.WEAPON ? activity.getString(R.string.str_weapons)
				: part == Part.UNLOCK ? "Unlock a new rover to get better systems.\nThere are also new upgrades, which\n will be very useful for combat."
				: "404";
	}

	/**
	 * Levels 1 to 19 use entries 0 to 18 in order and level 100 uses entry 19. Every other level
	 * alternates between entry 17 for even and entry 18 for odd numbers, so level 20 gets entry 17
	 * and level 21 gets entry 18.
	 */
	public String getLevelDescription(int levelNum) {
		return levelNum <= 19 ? activity.getResources().getStringArray(R.array.stra_leveldesc)[levelNum - 1]
				: levelNum == 100 ? activity.getResources().getStringArray(R.array.stra_leveldesc)[19]
				: levelNum % 2 == 0 ? activity.getResources().getStringArray(R.array.stra_leveldesc)[17]
				: activity.getResources().getStringArray(R.array.stra_leveldesc)[18];
	}
	
	/**
	 * Cost is a base price plus a slope times how far the part's fraction is above 0.2, truncated
	 * to int. For rover 1's engine at fraction 0.2 that is 200, and at 1.0 it is 200 + (int)(0.8 ×
	 * 120) = 296. Rovers 3 and 4 share one table, rover 1 has no UNLOCK entry, and any rover or
	 * part not matched returns 100.
	 */
	public int getUpgradeCost(Part system, int rover) {
		if (rover == 1) {
			if (system == Part.ENGINE) {
				return 200 + (int) ((getRover(rover).getStatFraction(Part.ENGINE) - 0.2f) * 120);
			} else if (system == Part.TRANSMISSION) {
				return 200 + (int) ((getRover(rover).getStatFraction(Part.TRANSMISSION) - 0.2f) * 160);
			} else if (system == Part.TIRES) {
				return 150 + (int) ((getRover(rover).getStatFraction(Part.TIRES) - 0.2f) * 140);
			} else if (system == Part.HULL) {
				return 250 + (int) ((getRover(rover).getStatFraction(Part.HULL) - 0.2f) * 160);
			} else if (system == Part.WD) {
				return 150 + (int) ((getRover(rover).getStatFraction(Part.WD) - 0.2f) * 120);
			} else if (system == Part.WEAPON) {
				return 250 + (int) ((getRover(rover).getStatFraction(Part.WEAPON) - 0.2f) * 160);
			}
		} else if (rover == 2) {
			if (system == Part.UNLOCK) {
				return getUnlockCost(rover);
			} else if (system == Part.ENGINE) {
				return 450 + (int) ((getRover(rover).getStatFraction(Part.ENGINE) - 0.2f) * 500);
			} else if (system == Part.TRANSMISSION) {
				return 450 + (int) ((getRover(rover).getStatFraction(Part.TRANSMISSION) - 0.2f) * 540);
			} else if (system == Part.TIRES) {
				return 400 + (int) ((getRover(rover).getStatFraction(Part.TIRES) - 0.2f) * 540);
			} else if (system == Part.HULL) {
				return 500 + (int) ((getRover(rover).getStatFraction(Part.HULL) - 0.2f) * 600);
			} else if (system == Part.WD) {
				return 300 + (int) ((getRover(rover).getStatFraction(Part.WD) - 0.2f) * 520);
			} else if (system == Part.WEAPON) {
				return 500 + (int) ((getRover(rover).getStatFraction(Part.WEAPON) - 0.2f) * 600);
			}
		} else if (rover == 3) {
			if (system == Part.UNLOCK) {
				return getUnlockCost(rover);
			}
			if (system == Part.ENGINE) {
				return 700 + (int) ((getRover(rover).getStatFraction(Part.ENGINE) - 0.2f) * 700);
			} else if (system == Part.TRANSMISSION) {
				return 700 + (int) ((getRover(rover).getStatFraction(Part.TRANSMISSION) - 0.2f) * 740);
			} else if (system == Part.TIRES) {
				return 600 + (int) ((getRover(rover).getStatFraction(Part.TIRES) - 0.2f) * 740);
			} else if (system == Part.HULL) {
				return 750 + (int) ((getRover(rover).getStatFraction(Part.HULL) - 0.2f) * 800);
			} else if (system == Part.WD) {
				return 500 + (int) ((getRover(rover).getStatFraction(Part.WD) - 0.2f) * 720);
			} else if (system == Part.WEAPON) {
				return 750 + (int) ((getRover(rover).getStatFraction(Part.WEAPON) - 0.2f) * 800);
			}
		} else if (rover == 4) {
			if (system == Part.UNLOCK) {
				return getUnlockCost(rover);
			}
			if (system == Part.ENGINE) {
				return 700 + (int) ((getRover(rover).getStatFraction(Part.ENGINE) - 0.2f) * 700);
			} else if (system == Part.TRANSMISSION) {
				return 700 + (int) ((getRover(rover).getStatFraction(Part.TRANSMISSION) - 0.2f) * 740);
			} else if (system == Part.TIRES) {
				return 600 + (int) ((getRover(rover).getStatFraction(Part.TIRES) - 0.2f) * 740);
			} else if (system == Part.HULL) {
				return 750 + (int) ((getRover(rover).getStatFraction(Part.HULL) - 0.2f) * 800);
			} else if (system == Part.WD) {
				return 500 + (int) ((getRover(rover).getStatFraction(Part.WD) - 0.2f) * 720);
			} else if (system == Part.WEAPON) {
				return 750 + (int) ((getRover(rover).getStatFraction(Part.WEAPON) - 0.2f) * 800);
			}
		}
		return 100;
	}
	
	/**
	 * Maps the 1-based rover number to its field; any other number gives null.
	 */
	public VehicleStats getRover(int rover) {
		switch (rover) {
		case 1:
			return getRover1();
		case 2:
			return getRover2();
		case 3:
			return getRover3();
		case 4:
			return getRover4();
			default:
				return null;
		}
	}
	
	/**
	 * Save failures are shown to the player as a toast and logged rather than thrown, so a
	 * purchase still completes in memory when the save fails.
	 */
	private void saveGameQuietly(int rover) {
		try {
			saveGame();
		} catch (Exception e) {
			Toast.show(e, activity);
			Debug.e(e);
		}
	}
	
	/**
	 * The cost is taken from roverInt's stored rover before the stat rises, then the given rover
	 * gets one more point. When resources are short, nothing changes and no error is raised.
	 */
	public void purchaseUpgrade(Part upgrade, VehicleStats rover, int roverInt) {
		int cost = getUpgradeCost(upgrade, roverInt);
		if (cost <= resources) {
			rover.setStat(upgrade, rover.getStat(upgrade) + 1);
			resources -= cost;
			saveGameQuietly(roverInt);
		}
	}
	
	public int getMissileCount() {
		return missileCount;
	}
	
	public void setMissileCount(int missileCount) {
		this.missileCount = missileCount;
	}

	/**
	 * Rovers 0 and 1 are free, and rovers 2 to 4 cost 8200, 10000 and 12000; unknown numbers cost
	 * 0.
	 */
	public int getUnlockCost(int rover) {
		switch (rover) {
			case 0: return 0;
			case 1: return 0;
			case 2: return 8200;
			case 3: return 10000;
			case 4: return 12000;
			default: return 0;
		}
	}
	
	/**
	 * Unlocking means clearing the automatic flag. The price comes from getUnlockCost and, as with
	 * upgrades, a short balance leaves everything unchanged.
	 */
	public void purchaseRover(VehicleStats rover, int roverInt) {
		int cost = getUnlockCost(roverInt);
		if (cost <= resources) {
			rover.setAutomatic(false);
			resources -= cost;
			saveGameQuietly(roverInt);
		}
	}

	/**
	 * True when the selected rover has a part below a full fraction whose next upgrade fits the
	 * balance, or when one of rovers 2 to 4 is still flagged and its unlock price fits; e.g. 8200
	 * resources with rover 2 still flagged is enough on its own.
	 */
	public boolean canAffordUpgrade() {
		VehicleStats rover = getRover(selectedRover);
		return (rover.getStatFraction(Part.ENGINE) < 1.f && resources >= getUpgradeCost(Part.ENGINE, selectedRover))
				|| (rover.getStatFraction(Part.TRANSMISSION) < 1.f && resources >= getUpgradeCost(Part.TRANSMISSION, selectedRover))
				|| (rover.getStatFraction(Part.TIRES) < 1.f && resources >= getUpgradeCost(Part.TIRES, selectedRover))
				|| (rover.getStatFraction(Part.HULL) < 1.f && resources >= getUpgradeCost(Part.HULL, selectedRover))
				|| (rover.getStatFraction(Part.WD) < 1.f && resources >= getUpgradeCost(Part.WD, selectedRover))
				|| (rover.getStatFraction(Part.WEAPON) < 1.f && resources >= getUpgradeCost(Part.WEAPON, selectedRover))
				|| (rover2.isAutomatic() && getUnlockCost(2) <= resources)
				|| (rover3.isAutomatic() && getUnlockCost(3) <= resources)
				|| (rover4.isAutomatic() && getUnlockCost(4) <= resources)
				;
	}
	
	/**
	 * Capacity grows with the rover number, from 20 to 40; the default 30 is reached only when
	 * selectedRover holds a value outside 1 to 4, such as one read back from preferences.
	 */
	public int getFuelCapacity() {
		switch (selectedRover) {
			case 1: return 20;
			case 2: return 25;
			case 3: return 35;
			case 4: return 40;
			default: return 30;
		}
	}
	
}
