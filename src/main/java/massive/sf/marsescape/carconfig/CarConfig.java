/*
 * Holds the layout of one car's configuration screen: a background image path, an [x, y] screen
 * position for each of the six upgradeable parts, and the rover id. Four static factories fill
 * these with fixed values. CarConfigScene places each part's sprite at its position and its
 * condition gauge relative to it, and compares carId with the campaign's selected rover.
 */
package massive.sf.marsescape.carconfig;

/**
 * Parameters required to assemble a car configuration screen.
 */
public class CarConfig {
	public String imagePath;
	/**
	 * Each position array is [x, y]. The factories overwrite both entries, so a bare new
	 * CarConfig() leaves every part at (0, 0).
	 */
	public float[] enginePos = new float[2];
	public float[] tiresPos = new float[2];
	public float[] hullPos = new float[2];
	public float[] weaponPos = new float[2];
	public float[] transmissionPos = new float[2];
	public float[] wdPos = new float[2];
	
	/**
	 * Compared against CampaignProgress.getSelectedRover() and passed as the car id to unlock-cost
	 * and part-screen lookups; the factories set 1 to 4.
	 */
	public int carId = 1;
	
	public static CarConfig createFirstCar() {
		CarConfig conf = new CarConfig();
		conf.imagePath = "gfx/carconfig/firstcarconfig.png";
		
		conf.enginePos[0] = 200.0f;
		conf.enginePos[1] = 78.0f;
		
		conf.hullPos[0] = 395.0f;
		conf.hullPos[1] = 420.0f;
		
		conf.transmissionPos[0] = 162.0f;
		conf.transmissionPos[1] = 295.0f;
		
		conf.tiresPos[0] = 630.0f;
		conf.tiresPos[1] = 376.0f;
		
		conf.wdPos[0] = 630.0f;
		conf.wdPos[1] = 295.0f;
		
		conf.weaponPos[0] = 162.0f;
		conf.weaponPos[1] = 376.0f;
		
		conf.carId = 1;
		
		return conf;
	}
	
	/**
	 * Differs from the first car only in image, carId 2, transmission x (125 instead of 162) and
	 * wd x (670 instead of 630). The third and fortress cars reuse exactly these positions.
	 */
	public static CarConfig createSecondCar() {
		CarConfig conf = new CarConfig();
		conf.imagePath = "gfx/carconfig/secondcarconfig.png";
		
		conf.enginePos[0] = 200.0f;
		conf.enginePos[1] = 78.0f;
		
		conf.hullPos[0] = 395.0f;
		conf.hullPos[1] = 420.0f;
		
		conf.transmissionPos[0] = 125.0f;
		conf.transmissionPos[1] = 295.0f;
		
		conf.tiresPos[0] = 630.0f;
		conf.tiresPos[1] = 376.0f;
		
		conf.wdPos[0] = 670.0f;
		conf.wdPos[1] = 295.0f;
		
		conf.weaponPos[0] = 162.0f;
		conf.weaponPos[1] = 376.0f;
		
		conf.carId = 2;
		
		return conf;
	}
	
	public static CarConfig createThirdCar() {
		CarConfig conf = new CarConfig();
		conf.imagePath = "gfx/carconfig/thirdcarconfig.png";
		
		conf.enginePos[0] = 200.0f;
		conf.enginePos[1] = 78.0f;
		
		conf.hullPos[0] = 395.0f;
		conf.hullPos[1] = 420.0f;
		
		conf.transmissionPos[0] = 125.0f;
		conf.transmissionPos[1] = 295.0f;
		
		conf.tiresPos[0] = 630.0f;
		conf.tiresPos[1] = 376.0f;
		
		conf.wdPos[0] = 670.0f;
		conf.wdPos[1] = 295.0f;
		
		conf.weaponPos[0] = 162.0f;
		conf.weaponPos[1] = 376.0f;
		
		conf.carId = 3;
		
		return conf;
	}
	
	public static CarConfig createFortressCar() {
		CarConfig conf = new CarConfig();
		conf.imagePath = "gfx/carconfig/fortresscarconfig.png";
		
		conf.enginePos[0] = 200.0f;
		conf.enginePos[1] = 78.0f;
		
		conf.hullPos[0] = 395.0f;
		conf.hullPos[1] = 420.0f;
		
		conf.transmissionPos[0] = 125.0f;
		conf.transmissionPos[1] = 295.0f;
		
		conf.tiresPos[0] = 630.0f;
		conf.tiresPos[1] = 376.0f;
		
		conf.wdPos[0] = 670.0f;
		conf.wdPos[1] = 295.0f;
		
		conf.weaponPos[0] = 162.0f;
		conf.weaponPos[1] = 376.0f;
		
		conf.carId = 4;
		
		return conf;
	}
}
