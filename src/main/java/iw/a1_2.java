/*
 * Singleton that hands out four shared static values. d and a return h0_2 fields fixed at class
 * load, from d3_2.b and pw.c_2.h respectively; b returns pw.b_2.c and c returns nw.s_2.b, read on
 * each call.
 */
package iw;

import org.jetbrains.annotations.NotNull;

public final class a1_2 {
    public static final a1_2 a = new a1_2();

    @NotNull
    private static final h0_2 c = d3_2.b;

    @NotNull
    private static final h0_2 b;

    private a1_2() {
    }

    public static final h0_2 d() {
        return c;
    }

    @NotNull
    public static final h0_2 a() {
        return b;
    }

    @NotNull
    public static final h0_2 b() {
        return pw.b_2.c;
    }

    @NotNull
    public static final g2_2 c() {
        return nw.s_2.b;
    }

    static {
        b = pw.c_2.h;
    }
}
