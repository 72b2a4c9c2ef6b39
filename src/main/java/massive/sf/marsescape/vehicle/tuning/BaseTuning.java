package massive.sf.marsescape.vehicle.tuning;

/**
 * Common effect settings: length, texture, particle rates and count, and the velocity bounds
 * (red, green, blue, alpha = min x, max x, min y, max y).
 */
public class BaseTuning {

	public float duration;
	public String textureName;
	public float tileWidth, tileHeight;
	public int tileCount;
	public float red, green, blue, alpha;
	public float scale = 1f;

	public void setSpawnBounds(float minX, float maxX, float minY, float maxY) {
		red = minX;
		green = maxX;
		blue = minY;
		alpha = maxY;
	}
}
