/*
 * Node holding an enabled flag and a callback, both of which can be replaced after creation
 * through O2 and N2.
 */
package androidx.compose.material3.adaptive.layout.internal;

import a3.a2_2;
import a3.h_2;

import b2.m_2;

import h3.d0_2;

import kotlin.jvm.functions.Function1;

final class b_2 extends m_2.c_2 implements h_2, a2_2 {
    private Function1 q;
    private boolean p;

    public b_2(boolean enabled, Function1 callback) {
        this.p = enabled;
        this.q = callback;
    }

    public final void N2(Function1 callback) {
        this.q = callback;
    }

    public void O2(boolean enabled) {
        this.p = enabled;
    }

    @Override
    public void b1(d0_2 receiver) {
        // Each call wraps receiver and this node in a new b_2$a and passes it to whichever
        // callback is current at that moment.
        this.q.invoke(new b_2$a(receiver, this));
    }

    @Override
    public boolean f2() {
        // Reports the current flag, so a change made through O2 applies from the next read.
        return this.p;
    }
}
