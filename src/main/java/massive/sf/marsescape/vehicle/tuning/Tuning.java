/*
 * Adds acceleration and braking rates and a speed range to the scaled tuning.
 */
package massive.sf.marsescape.vehicle.tuning;

public class Tuning extends ScaledTuning {

	public float accelRate = 0.1f;	
	public float brakeRate = 1.5f;
	protected float minSpeed = 0;
	protected float maxSpeed = 1;
	
	/** Stores both limits multiplied by the inherited scale */
	public void setSpeedRange(float min, float max) {
		// Uses scale as it is at call time: scale 2 with (0.5, 3) stores 1 and 6.
		minSpeed = scale * min;
		maxSpeed = scale * max;
	}
	
	public float getMinSpeed() {
		return minSpeed;
	}
	public float getMaxSpeed() {
		return maxSpeed;
	}
}
