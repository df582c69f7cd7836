/*
 * Appends a HoverableElement for the interaction source when enabled; otherwise it appends
 * b2.m_2.a_5.
 */
package androidx.compose.foundation;

import d0.l_2;

public abstract class p_2 {
    public static final b2.m_2 a(b2.m_2 modifier, l_2 interactionSource, boolean enabled) {
        return modifier.f(enabled ? new HoverableElement(interactionSource) : b2.m_2.a_5);
    }

    /**
     * Bit 1 (value 2) of mask means enabled was omitted, so it defaults to true. For example, mask
     * 2 with enabled false still yields a HoverableElement; interactionSource has no default.
     */
    public static b2.m_2 b(b2.m_2 modifier, l_2 interactionSource, boolean enabled, int mask, Object unused) {
        if ((mask & 2) != 0) {
            enabled = true;
        }
        return a(modifier, interactionSource, enabled);
    }
}
