/*
 * Adapts SplineBasedDecay to the j0_2 methods, constructing it with the platform scroll friction
 * as its first argument. It converts nanosecond play times to the milliseconds SplineBasedDecay
 * works in.
 */
package app.animation;

import x.j0_2;

/**
 * <p>Float decay spec that follows the fling spline; play times are in nanoseconds.</p>
 */
public final class SplineFloatDecay implements j0_2 {
    private final SplineBasedDecay decay;

    public SplineFloatDecay(x3.d_2 density) {
        decay = new SplineBasedDecay(SplineDecayDefaults.getScrollFriction(), density);
    }

    private float computeSignedPosition(float velocity) {
        // Multiplying by the signum of the input points the distance the same way as the velocity;
        // an input of zero gives zero.
        return decay.getPosition(velocity) * Math.signum(velocity);
    }

    public float a() {
        return 0.0F;
    }

    public long c(float initialValue, float initialVelocityAtPlayTime) {
        // Converts milliseconds to nanoseconds, so 300 ms becomes 300,000,000.
        return decay.getDurationMillis(initialVelocityAtPlayTime) * 1000000L;
    }

    public float d(float initialValue, float initialVelocityAtPlayTime) {
        return initialValue + computeSignedPosition(initialVelocityAtPlayTime);
    }

    public float e(long playTime, float initialValue, float initialVelocityAtPlayTime) {
        // Integer division drops sub-millisecond time, so 16,999,999 ns reads as 16 ms.
        return initialValue + decay.getFlingInfo(initialVelocityAtPlayTime).getPosition(playTime / 1000000L);
    }

    public float b(long playTime, float initialValue, float initialVelocityAtPlayTime) {
        return decay.getFlingInfo(initialVelocityAtPlayTime).getVelocity(playTime / 1000000L);
    }
}
