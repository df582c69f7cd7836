/*
 * Public entry points that pass both calls unchanged to the package-private d_2.
 */
package androidx.compose.foundation.relocation;

import b2.m_2;

import l0.a_2;

public abstract class c_2 {
    public static final a_2 a() {
        return d_2.a();
    }

    public static final m_2 b(m_2 modifier, a_2 requester) {
        return d_2.b(modifier, requester);
    }
}
