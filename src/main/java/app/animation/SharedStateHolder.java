/*
 * Stores the given owner and, at construction, creates one state object from r4_2.i, which
 * getState returns.
 */
package app.animation;

import o1.r4_2;
import o1.z1_2;

import x.g2_2;

public final class SharedStateHolder implements w.e_2 {
    private g2_2 owner;
    private final z1_2 stateHolder;

    public SharedStateHolder(g2_2 owner) {
        this.owner = owner;
        stateHolder = r4_2.i(x3.r_2.b(x3.r_2.b.a()), null, 2, null);
    }

    public final z1_2 getState() {
        return stateHolder;
    }
}
