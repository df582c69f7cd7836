/*
 * Holds one node added through N2, and T2 swaps it for another.
 */
package androidx.compose.foundation;

import a3.j_2;

final class t_2 extends a3.m_2 {

    private j_2 r;

    public t_2(j_2 node) {
        this.r = node;
        N2(node);
    }

    public final void T2(j_2 node) {
        // The old node goes to Q2 before the field is overwritten, since afterwards this class can
        // no longer reach it.
        Q2(this.r);
        this.r = node;
        N2(node);
    }
}
