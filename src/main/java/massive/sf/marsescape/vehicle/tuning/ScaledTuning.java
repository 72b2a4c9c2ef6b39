package massive.sf.marsescape.vehicle.tuning;

/**
 * Scale factors for speed and turning; both default to 1, which leaves the tuned values unchanged.
 */
public class ScaledTuning extends BaseTuning {

	public float speedScale = 1.0f;
	public float turnScale = 1.0f;
	
}
