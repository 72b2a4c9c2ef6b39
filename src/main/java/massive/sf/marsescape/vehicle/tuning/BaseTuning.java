package massive.sf.marsescape.vehicle.tuning;

/**
 * Common effect settings: length, texture, particle rates and count, and the velocity bounds.
 */
public class BaseTuning {

	public float duration;
	public String textureName;
	public float rateMin, rateMax;
	public int maxParticles;
	public float minVelocityX, maxVelocityX, minVelocityY, maxVelocityY;
	public float scale = 1f;

	/**
	 * The bounds are stored as given; nothing here checks that min <= max.
	 */
	public void setVelocityBounds(float minX, float maxX, float minY, float maxY) {
		minVelocityX = minX;
		maxVelocityX = maxX;
		minVelocityY = minY;
		maxVelocityY = maxY;
	}
}
