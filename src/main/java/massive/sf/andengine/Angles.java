package massive.sf.andengine;

public class Angles {
    // Wraps an angle in radians into the range [-PI, PI]
    public static float normalizeAngle(final float angle) {
        // The Java remainder keeps the sign of the angle, so for example -4 becomes 2.28 after one
        // correction.
        float result = (float) (angle % (2 * Math.PI));
        if (result < -Math.PI)
            result += 2 * Math.PI;
        else if (result > Math.PI)
            result -= 2 * Math.PI;
        return result;
    }
}
