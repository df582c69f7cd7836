/*
 * Builds a size-animation modifier and keeps a packed sentinel size that d() compares against.
 */
package androidx.compose.animation;

import kotlin.jvm.functions.Function2;

import x.c4_2;
import x.h0_2;

import x3.r_2;

public abstract class e_2 {
    private static final long a;

    static {
        // Packs Integer.MIN_VALUE into both halves of the size value
        long l = Integer.MIN_VALUE;
        // The mask is needed because l sign-extends to 0xFFFFFFFF80000000; masked, the low half is
        // 0x80000000, and l << 32 gives 0x8000000000000000, so the result is 0x8000000080000000.
        // Without the mask the high half would be all ones.
        a = r_2.c(l & 0xffffffffL | l << 32);
    }

    public static final b2.m_2 a(b2.m_2 modifier, h0_2 animationSpec, Function2 finishedListener) {
        return f2.g_2.b(modifier).f(new SizeAnimationModifierElement(animationSpec, b2.e_2.a.o(), finishedListener));
    }

    /**
     * This is the default-argument bridge. Bit 0 of mask replaces animationSpec with a fixed spec
     * built by x.l_2.j, and bit 1 sets finishedListener to null. For example, mask 3 replaces both
     * values, and mask 0 keeps the caller's.
     */
    public static b2.m_2 b(b2.m_2 modifier, h0_2 animationSpec, Function2 finishedListener, int mask, Object unused) {
        if ((mask & 1) != 0) {
            animationSpec = x.l_2.j(0.0F, 400.0F, r_2.b(c4_2.f(r_2.b)), 1, null);
        }
        if ((mask & 2) != 0) {
            finishedListener = null;
        }
        return a(modifier, animationSpec, finishedListener);
    }

    public static final long c() {
        return a;
    }

    /**
     * Returns true for every size except the packed sentinel, with equality decided by r_2.e.
     */
    public static final boolean d(long size) {
        return !r_2.e(size, a);
    }
}
