/*
 * Builds an h0_2 from a starting value and velocity, and reports whether it has finished.
 */
package app.animation;

import x.h0_2;

public interface DecayAnimation {
    h0_2 createAnimation(long initialValue, long initialVelocity);

    boolean isFinished();
}
