/*
 * Creates a fresh b_2 requester on each call, and attaches a requester to a modifier through
 * BringIntoViewRequesterElement.
 */
package androidx.compose.foundation.relocation;

import b2.m_2;

import l0.a_2;

abstract class d_2 {
    public static final a_2 a() {
        return new b_2();
    }

    public static final m_2 b(m_2 modifier, a_2 requester) {
        return modifier.f(new BringIntoViewRequesterElement(requester));
    }
}
