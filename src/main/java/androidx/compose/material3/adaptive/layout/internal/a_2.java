/*
 * Attaches a DelegableSemanticsElement that carries an enabled flag and a callback.
 */
package androidx.compose.material3.adaptive.layout.internal;

import b2.m_2;

import kotlin.jvm.functions.Function1;

public abstract class a_2 {
    public static final m_2 a(m_2 modifier, boolean enabled, Function1 callback) {
        return modifier.f(new DelegableSemanticsElement(enabled, callback));
    }

    /**
     * Bit 0 of mask makes enabled default to false, so mask 1 always yields false; callback has no
     * default.
     */
    public static m_2 b(m_2 modifier, boolean enabled, Function1 callback, int mask, Object unused) {
        if ((mask & 1) != 0) {
            enabled = false;
        }
        return a(modifier, enabled, callback);
    }
}
