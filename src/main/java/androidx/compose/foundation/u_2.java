/*
 * Builds a scroll container modifier: it first applies x_2.a with the state, then appends a
 * ScrollingContainerElement carrying every setting.
 */
package androidx.compose.foundation;

import b0.f0_2;
import b0.j1_2;
import b0.r0_2;

import d0.l_2;

import z.d1_2;
import z.x_2;

public abstract class u_2 {
    public static final b2.m_2 a(b2.m_2 modifier, j1_2 orientation, r0_2 state, boolean reverseScrolling, boolean enabled, f0_2 flingBehavior, l_2 interactionSource, boolean scrollable, d1_2 overscrollEffect, b0.e_2 bringIntoViewSpec) {
        // The element takes bringIntoViewSpec before scrollable and overscrollEffect, which
        // differs from this method's parameter order.
        return x_2.a(modifier, state).f(new ScrollingContainerElement(orientation, state, reverseScrolling, enabled, flingBehavior, interactionSource, bringIntoViewSpec, scrollable, overscrollEffect));
    }

    /**
     * Only bit 8 (value 256) of mask is tested, so bringIntoViewSpec is the only parameter with a
     * default, which is null. Mask 256 passes null, while mask 0 keeps the caller's value.
     */
    public static b2.m_2 b(b2.m_2 modifier, j1_2 orientation, r0_2 state, boolean reverseScrolling, boolean enabled, f0_2 flingBehavior, l_2 interactionSource, boolean scrollable, d1_2 overscrollEffect, b0.e_2 bringIntoViewSpec, int mask, Object unused) {
        if ((mask & 256) != 0) {
            bringIntoViewSpec = null;
        }
        return a(modifier, orientation, state, reverseScrolling, enabled, flingBehavior, interactionSource, scrollable, overscrollEffect, bringIntoViewSpec);
    }
}
