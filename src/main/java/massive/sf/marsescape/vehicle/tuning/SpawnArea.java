/*
 * Holds a vertical acceleration of -100 and a set of occupied rectangles; each Bounds draws
 * uniform random coordinates within its ranges.
 */
package massive.sf.marsescape.vehicle.tuning;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class SpawnArea extends BaseTuning {

	public float accelerationY = -100;
	public Set<Bounds> occupied = new HashSet<Bounds>();
	
	public static class Bounds {
		
		public float minX, maxX;
		public float minY, maxY;
		
		public Bounds(){
		}
		
		public Bounds(float minX, float maxX, float minY, float maxY) {
			this.minX = minX;
			this.maxX = maxX;
			this.minY = minY;
			this.maxY = maxY;
		}
		
		public float randomX() {
			Random r = new Random();
			// Gives a value in [minX, maxX); equal limits always return minX.
			return (r.nextFloat() * (maxX - minX)) + minX;
		}
		
		public float randomY() {
			Random r = new Random();
			return (r.nextFloat() * (maxY - minY)) + minY;
		}
	}
	
}
