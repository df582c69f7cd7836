/*
 * Modifier node base whose four query methods each pass their int argument unchanged to one method
 * of the given y2.n_2 and return that method's result; flags copies b2.m_2.c_2.o at class load.
 */
package app.animation;

import a3.e0_2;

/**
 * <p>Modifier node that passes intrinsic measurements straight to the wrapped measurable.</p>
 */
public abstract class IntrinsicSizeModifier extends b2.m_2.c_2 implements e0_2 {
    public int l(y2.o_2 $this$maxIntrinsicWidth, y2.n_2 measurable, int height) {
        return measurable.q(height);
    }

    public int H(y2.o_2 $this$minIntrinsicHeight, y2.n_2 measurable, int height) {
        return measurable.T(height);
    }

    public int v(y2.o_2 $this$maxIntrinsicHeight, y2.n_2 measurable, int width) {
        return measurable.g0(width);
    }

    public int C(y2.o_2 $this$minIntrinsicWidth, y2.n_2 measurable, int width) {
        return measurable.i0(width);
    }

    public static final int flags;

    static {
        flags = b2.m_2.c_2.o;
    }
}
