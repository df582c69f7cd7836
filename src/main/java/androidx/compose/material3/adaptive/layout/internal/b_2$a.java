/*
 * Receiver handed to the node's callback: it forwards d() to the wrapped h3 receiver and q() to
 * the owning node.
 */
package androidx.compose.material3.adaptive.layout.internal;

import a3.h_2;

import b2.m_2;

import h3.c0_2;
import h3.d0_2;

public final class b_2$a implements k1.a_2, d0_2, h_2 {

    final b_2 val$c;

    private final d0_2 val$a;

    private final b_2 val$b;

    /**
     * A new instance is created for each b1 call, so it must not be kept beyond that callback.
     */
    b_2$a(d0_2 receiver, b_2 node) {
        this.val$c = node;
        this.val$a = receiver;
        this.val$b = node;
    }

    @Override
    public void d(c0_2 key, Object value) {
        this.val$a.d(key, value);
    }

    @Override
    public m_2.c_2 q() {
        return this.val$b.q();
    }
}
