/*
 * Maps a normalized time in [0, 1] to a distance fraction and its slope by linear interpolation in
 * a position table of 101 samples. SplineSolver.buildSplineTables fills that table once, when the
 * class loads. flingResultFor does the lookup and returns both numbers in a FlingResult, while
 * computeDeceleration is a separate log formula. The tables are static, so every caller going
 * through instance reads the same data.
 */
package app.animation;

import kotlin.ranges.RangesKt;

/**
 * <p>Spline lookup tables giving fling distance and velocity coefficients over normalized time.</p>
 */
public final class FlingCalculator {
    public static final FlingCalculator instance = new FlingCalculator();

    public static final class FlingResult {
        private final float distanceCoefficient;
        private final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        public final float getDistanceCoefficient() {
            return distanceCoefficient;
        }

        public final float getVelocityCoefficient() {
            return velocityCoefficient;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof FlingResult)) {
                    return false;
                } else {
                    FlingResult that = (FlingResult)other;
                    // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps
                    // equals in step with Float.hashCode.
                    if (Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) {
                        return false;
                    } else {
                        return Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
                    }
                }
            } else {
                return true;
            }
        }

        public int hashCode() {
            return Float.hashCode(this.distanceCoefficient) * 31 + Float.hashCode(this.velocityCoefficient);
        }

        public String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
        }
    }

    private static final int NUM_SAMPLE_POINTS = 100;
    private static final float[] positionSamples;
    private static final float[] velocitySamples;
    public static final int scale = 8;

    private FlingCalculator() {
    }

    public final FlingResult flingResultFor(float time) {
        // These defaults are returned unchanged when time is 1 or more. The index then reaches 100
        // and the interpolation is skipped, so the result is a complete fling with zero slope.
        float velocityCoefficient = 0.0F;
        float distanceCoefficient = 1.0F;
        float clampedTime = RangesKt.coerceIn(time, 0.0F, 1.0F);
        float sampleCount = NUM_SAMPLE_POINTS;
        // Example: time 0.257 gives index 25 and startTime 0.25. The slope is then (sample 26 −
        // sample 25) / 0.01, and the distance is sample 25 plus 0.007 times that slope. Negative
        // times clamp to index 0.
        int index = (int)(sampleCount * clampedTime);

        // Linear interpolation between the two neighbouring samples
        if (index < NUM_SAMPLE_POINTS) {
            float startTime = index / sampleCount;
            int nextIndex = index + 1;
            float startPosition = positionSamples[index];
            velocityCoefficient = (positionSamples[nextIndex] - startPosition) / (nextIndex / sampleCount - startTime);
            distanceCoefficient = startPosition + (clampedTime - startTime) * velocityCoefficient;
        }

        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }

    /**
     * Returns ln(0.35 · |velocity| / frictionCoeffcient). A zero velocity gives negative infinity,
     * and a zero divisor with a nonzero velocity gives positive infinity.
     */
    public final double computeDeceleration(float velocity, float frictionCoeffcient) {
        return Math.log((double)(0.35F * Math.abs(velocity)) / (double)frictionCoeffcient);
    }

    static {
        // One slot beyond the sample count holds the endpoint, so index + 1 stays in bounds when
        // index is 99.
        float[] distCoef = new float[NUM_SAMPLE_POINTS + 1];
        float[] velCoef = new float[NUM_SAMPLE_POINTS + 1];
        SplineSolver.buildSplineTables(distCoef, velCoef, NUM_SAMPLE_POINTS);
        positionSamples = distCoef;
        velocitySamples = velCoef;
    }
}
