/*
 * Derives fling distance and duration from a float input. It computes d =
 * FlingCalculator.computeDeceleration(input, initialVelocity · scaleFactor) and builds exponents
 * from w.o_2.b(), with scaleFactor fixed from the density at construction. getFlingInfo packs
 * input, distance and duration into a FlingInfo. FlingInfo's getPosition and getVelocity scale
 * FlingCalculator's interpolated table by that distance, read at playTime / duration.
 */
package app.animation;

/**
 * <p>Computes fling distance, duration and per-frame motion from an initial velocity.</p>
 */
public final class SplineBasedDecay {
    private final float initialVelocity;
    private final x3.d_2 distance;
    private final float scaleFactor;

    public SplineBasedDecay(float initialVelocity, x3.d_2 density) {
        this.initialVelocity = initialVelocity;
        distance = density;
        scaleFactor = densityScale(density);
    }

    private final float densityScale(x3.d_2 density) {
        return w.o_2.a(0.84F, density.getDensity());
    }

    /**
     * The input goes in as the velocity argument and initialVelocity · scaleFactor as the divisor,
     * so d = ln(0.35 · |input| / (initialVelocity · scaleFactor)).
     */
    private final double getSplineDistance(float velocity) {
        return FlingCalculator.instance.computeDeceleration(velocity, initialVelocity * scaleFactor);
    }

    public final float getPosition(float time) {
        double splineDistance = getSplineDistance(time);
        double rateMinusOne = w.o_2.b() - 1.0D;
        // With b = w.o_2.b(), distance = initialVelocity · scaleFactor · e^(b/(b−1) · d). When d
        // is 0, this is exactly initialVelocity · scaleFactor.
        return (float)((double)(initialVelocity * scaleFactor) * Math.exp(w.o_2.b() / rateMinusOne * splineDistance));
    }

    public final long getDurationMillis(float time) {
        // Duration in milliseconds is e^(d/(b−1)) · 1000, so d = 0 gives 1000 ms. The cast to long
        // drops any fraction.
        return (long)(Math.exp(getSplineDistance(time) / (w.o_2.b() - 1.0D)) * (double)1000.0F);
    }

    /**
     * Computes d once and repeats both formulas above, so the result matches separate getPosition
     * and getDurationMillis calls for the same input.
     */
    public final FlingInfo getFlingInfo(float time) {
        double splineDistance = getSplineDistance(time);
        double rateMinusOne = w.o_2.b() - 1.0D;
        float flingDistance = (float)((double)(initialVelocity * scaleFactor) * Math.exp(w.o_2.b() / rateMinusOne * splineDistance));
        long durationMillis = (long)(Math.exp(splineDistance / rateMinusOne) * (double)1000.0F);
        return new FlingInfo(time, flingDistance, durationMillis);
    }

    public static final class FlingInfo {
        private final float initialVelocity;
        private final float distance;
        private final long duration;

        public FlingInfo(float initialVelocity, float distance, long durationMillis) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            duration = durationMillis;
        }

        public final float getPosition(long playTime) {
            // A duration of zero or less uses fraction 1, which FlingCalculator turns into the
            // full distance, and fractions above 1 are clamped there too. For example, playTime
            // 250 with duration 500 reads the table at 0.5.
            float fraction = duration > 0L ? (float)playTime / (float)duration : 1.0F;
            FlingCalculator calculator = FlingCalculator.instance;
            return Math.signum(initialVelocity) * distance * calculator.flingResultFor(fraction).getDistanceCoefficient();
        }

        public final float getVelocity(long playTime) {
            float fraction = duration > 0L ? (float)playTime / (float)duration : 1.0F;
            FlingCalculator calculator = FlingCalculator.instance;
            // The table slope is per unit of fraction. Dividing by the duration in milliseconds
            // and multiplying by 1000 turns it into distance per second, carrying the sign of the
            // stored input.
            return Math.signum(initialVelocity) * distance * calculator.flingResultFor(fraction).getVelocityCoefficient() / (float)duration * (float)1000.0F;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FlingInfo)) {
                return false;
            } else {
                FlingInfo that = (FlingInfo)other;
                if (Float.compare(initialVelocity, that.initialVelocity) != 0) {
                    return false;
                } else if (Float.compare(distance, that.distance) != 0) {
                    return false;
                } else {
                    return duration == that.duration;
                }
            }
        }

        public int hashCode() {
            return (Float.hashCode(initialVelocity) * 31 + Float.hashCode(distance)) * 31 + Long.hashCode(duration);
        }

        public String toString() {
            return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + duration + ")";
        }
    }
}
