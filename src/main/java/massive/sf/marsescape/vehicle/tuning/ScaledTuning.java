package massive.sf.marsescape.vehicle.tuning;

/**
 * Scale factors for the flash size and duration; both default to 1, which leaves the tuned values
 * unchanged.
 */
public class ScaledTuning extends BaseTuning {

	public float flashScale = 1.0f;
	public float flashDurationFactor = 1.0f;
	
}
