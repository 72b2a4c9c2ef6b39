/*
 * Stores one integer level per car part plus an automatic flag; the vehicle classes read levels as
 * fractions of 5 to scale their forces, sizes and friction.
 */
package massive.sf.marsescape.entities.rovers;

import java.util.HashMap;

import massive.sf.marsescape.carconfig.Part;

public class VehicleStats {
    private boolean automatic;
    private final HashMap<Part, Integer> stats;

    public VehicleStats(boolean automatic, int engine, int transmission, int tires, int hull, int weapon, int weightDist) {
        this.stats = new HashMap<>();
        this.stats.put(Part.ENGINE, engine);
        this.stats.put(Part.TRANSMISSION, transmission);
        this.stats.put(Part.TIRES, tires);
        this.stats.put(Part.HULL, hull);
        this.stats.put(Part.WEAPON, weapon);
        this.stats.put(Part.WD, weightDist);
        this.automatic = automatic;
    }
    public void setStat(Part p, int stat) {
        // Levels above 5 are dropped without notice, leaving the old value; there is no lower
        // bound.
        if(stat <= 5) {
            this.stats.put(p, stat);
        }
    }
    public int getStat(Part p) {
        // A part absent from the map unboxes null and throws NullPointerException.
        return this.stats.get(p);
    }

    public float getStatFraction(Part p) {
        // Level 3 gives 0.6.
        return ((float) this.stats.get(p))/5.0f;
    }
    public boolean isAutomatic() {
        return automatic;
    }
    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }
}
