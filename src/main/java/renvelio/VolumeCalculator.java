package renvelio;

/**
 * Calculates the volume level as a fraction between zero and 1.
 */
public class VolumeCalculator {
    public float calculateRatio(int currentLevel, int maxLevel) {
        if (maxLevel <= 0 || currentLevel <= 0) {
            return 0f;
        }
        float ratio = (float) currentLevel / (float) maxLevel;
        return ratio > 1 ? 1 : ratio;
    }
}
