/*
 * Appends the shared FocusGroupElement.d, or a new FocusableElement when enabled. When disabled,
 * b2.m_2.a_5 is appended instead.
 */
package androidx.compose.foundation;

import d0.l_2;

public abstract class o_2 {
    public static final b2.m_2 a(b2.m_2 modifier) {
        return modifier.f(FocusGroupElement.d);
    }

    public static final b2.m_2 b(b2.m_2 modifier, boolean enabled, l_2 interactionSource) {
        return modifier.f(enabled ? new FocusableElement(interactionSource) : b2.m_2.a_5);
    }
}
