/*
 * Adapts a boolean flag and a two-argument function to u_2: a() returns the flag and b() returns
 * the function's result.
 */
package androidx.compose.animation;

import kotlin.jvm.functions.Function2;

import app.animation.u_2;

import x.h0_2;

import x3.r_2;

final class m_2 implements u_2 {
    private final boolean a;

    private final Function2 b;

    public m_2(boolean shouldAnimate, Function2 specProvider) {
        this.a = shouldAnimate;
        this.b = specProvider;
    }

    @Override
    public h0_2 b(long initialSize, long targetSize) {
        // Both longs are boxed through r_2.b before the call. The result is cast to h0_2, so a
        // provider returning another type throws ClassCastException.
        return (h0_2) this.b.invoke(r_2.b(initialSize), r_2.b(targetSize));
    }

    @Override
    public boolean a() {
        return this.a;
    }
}
