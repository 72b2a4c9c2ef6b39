/*
 * Tests CampaignProgress on a Robolectric MainActivity: prices, money checks on purchases, level
 * and map progress, and saving and reloading rovers. Each test simulates a restart by building a
 * new CampaignProgress on the same activity, so assertions made after a reload check what was
 * persisted.
 */
package massive.sf.marsescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import massive.sf.marsescape.carconfig.Part;
import massive.sf.marsescape.entities.rovers.VehicleStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignProgressTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

	/** The campaign as loaded at the next start. */
	private CampaignProgress reload() {
		return new CampaignProgress(activity);
	}

	@Test
	public void upgradeCostsFollowRoverAndStatAndUnlockCostsArePerRover() {
		CampaignProgress progress = reload();
		// The second argument is the rover number; the engine price rises from 200 to 272 once
		// rover 1's engine stat is 4.
		assertEquals(200, progress.getUpgradeCost(Part.ENGINE, 1));
		progress.getRover1().setStat(Part.ENGINE, 4);
		assertEquals(272, progress.getUpgradeCost(Part.ENGINE, 1));
		assertEquals(150, progress.getUpgradeCost(Part.TIRES, 1));
		assertEquals(500, progress.getUpgradeCost(Part.HULL, 2));
		assertEquals(750, progress.getUpgradeCost(Part.WEAPON, 4));
		assertEquals(8200, progress.getUpgradeCost(Part.UNLOCK, 2));
		assertEquals(10000, progress.getUpgradeCost(Part.UNLOCK, 3));
		assertEquals(12000, progress.getUpgradeCost(Part.UNLOCK, 4));
	}

	@Test
	public void purchasesWithTooLittleMoneyChangeNothingAndPaidOnesAreSaved() throws Exception {
		CampaignProgress progress = reload();
		// A positive amount here raises resources to 8199, one short of the 8200 rover 2 unlock,
		// so the purchase below leaves rover 2 automatic.
		progress.spendResources(8199);
		progress.purchaseRover(progress.getRover2(), 2);
		assertTrue(progress.getRover2().isAutomatic());
		try {
			progress.spendResources(-8200);
			// fail throws an AssertionError, which the Exception catch does not take, so the test
			// fails if the negative amount is accepted.
			fail();
		} catch (Exception expected) {
		}
		assertEquals(8199, progress.getResources());

		// This brings the total to 8400; unlocking rover 2 leaves 200, and after the rover 2
		// engine call the resources and stat still read 200 and 1.
		progress.spendResources(201);
		progress.purchaseRover(progress.getRover2(), 2);
		progress.purchaseUpgrade(Part.ENGINE, progress.getRover2(), 2);
		assertEquals(200, progress.getResources());
		assertEquals(1, progress.getRover2().getStat(Part.ENGINE));
		// This call spends the last 200, as the reload shows: resources 0 and rover 1's engine at
		// 2.
		progress.purchaseUpgrade(Part.ENGINE, progress.getRover1(), 1);

		progress = reload();
		assertEquals(0, progress.getResources());
		assertFalse(progress.getRover2().isAutomatic());
		assertEquals(2, progress.getRover1().getStat(Part.ENGINE));
	}

	@Test
	public void levelsAdvanceThroughTheMapsUpToLevel100() {
		CampaignProgress progress = reload();
		progress.advanceLevel(2);
		assertEquals(1, progress.getCurrentLevel());
		for (int level = 1; level <= 5; level++) progress.advanceLevel(level);
		assertEquals(6, progress.getCurrentLevel());
		assertEquals(1, progress.getCurrentMap());
		assertEquals(0, progress.getCurrentLevelRelative());
		// After level 100 is advanced, the level stays 100, in map 16 at relative level 4.
		for (int level = 6; level <= 100; level++) progress.advanceLevel(level);
		assertEquals(100, progress.getCurrentLevel());
		assertEquals(16, progress.getCurrentMap());
		assertEquals(4, progress.getCurrentLevelRelative());
	}

	@Test
	public void roversAreSavedAndLoadedPartByPartAndMalformedOnesFallBack() throws Exception {
		CampaignProgress progress = reload();
		VehicleStats rover = progress.getRover3();
		rover.setAutomatic(false);
		Part[] parts = { Part.ENGINE, Part.TRANSMISSION, Part.TIRES, Part.HULL, Part.WEAPON, Part.WD };
		for (int i = 0; i < parts.length; i++) rover.setStat(parts[i], i);
		progress.setSelectedRover(3);

		// Writes malformed entries straight into the preferences: no dashes, a non-number stat,
		// and too few fields.
		activity.getPreferences(0).edit().putString("rover1state", "broken").putString("rover2state", "false-1-x-1-1-1-1")
				.putString("rover4state", "false-2-2").commit();
		progress = reload();
		assertEquals(3, progress.getSelectedRover());
		assertFalse(progress.getRover3().isAutomatic());
		for (int i = 0; i < parts.length; i++) assertEquals(i, progress.getRover3().getStat(parts[i]));
		// The fallbacks differ by rover: rover 1 comes back not automatic, rovers 2 and 4 come
		// back automatic, and all have every stat at 1.
		assertFalse(progress.getRover1().isAutomatic());
		assertTrue(progress.getRover2().isAutomatic());
		assertTrue(progress.getRover4().isAutomatic());
		for (Part part : parts) {
			assertEquals(1, progress.getRover1().getStat(part));
			assertEquals(1, progress.getRover2().getStat(part));
			assertEquals(1, progress.getRover4().getStat(part));
		}
	}
}
